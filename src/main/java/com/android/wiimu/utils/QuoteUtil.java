/*
 * Adds or removes a double quote at each end of a string, and only where one is missing or
 * present.
 */
package com.android.wiimu.utils;

public class QuoteUtil {
	
	public static String addQuotes(String target) {
		
		StringBuffer targetBuffer = new StringBuffer();
		
		// The string must be non-empty, since charAt(0) throws otherwise; "a" becomes "\"a\"" and
		// "\"a\"" is left unchanged.
		if (target.charAt(0) != '"') {
			
			targetBuffer.append('"');
		
		}
			
		targetBuffer.append(target);
			
		if (target.charAt(target.length() - 1) != '"') {
			
			targetBuffer.append('"');
		
		}
		
		return targetBuffer.toString();
	
	}

	public static String removeQuotes(String target) {
		
		if (target.charAt(0) == '"') {
			
			target = target.substring(1);
		
		}
			
		
		// At most one quote is removed from each end, so "\"\"a\"\"" becomes "\"a\"".
		if (target.charAt(target.length() - 1) == '"') {
			
			target = target.substring(0, target.length() - 1);
		
		}
		
		return target;
	
	}
}
