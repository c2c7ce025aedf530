/*
 * Builds a flat JSON object string from a map by wrapping every key and value in double quotes.
 */
package com.android.wiimu.utils;

import java.util.Map;

public class MapJsonUtil {
	public static String mapToJsonString(Map paraMap) {

		StringBuffer strBuffer = new StringBuffer("");
		if (paraMap == null) {

			// A null map yields this message instead of JSON.
			strBuffer.append("data map is null,it must be initialized");

		} else {

			Object[] keyobjs = paraMap.keySet().toArray();

			strBuffer.append("{");

			boolean firstcome = false;

			for (int i = 0; i < keyobjs.length; i++) {
				Object keyobj = keyobjs[i];

				// Every value is wrapped in quotes, so the number 5 becomes "5", and a null value
				// becomes "null" in quotes.
				strBuffer.append("\"" + keyobj + "\"" + ":" + "\"" + paraMap.get(keyobj) + "\"" + ",");

				if (firstcome == false)
					firstcome = true;

			}
			// Drops the trailing comma; an empty map gives "{}".
			if (firstcome)
				strBuffer.deleteCharAt(strBuffer.length() - 1);

			strBuffer.append("}");
		}

		return strBuffer.toString();
	}

}
