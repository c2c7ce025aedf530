/*
 * Builds the exceptions that report failed or unsupported AV transport actions. failureException
 * turns a failed UPnP invocation and its response into one readable message, and notImplemented
 * marks operations that have no implementation.
 */
package com.android.wiimu.upnp.impl;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;

/**
 * 异常扩展信息，实现接口的过程中发生的一些通用错误
 */
public class WiimuActionFailureException extends Exception {
	public WiimuActionFailureException() {
	}

	public WiimuActionFailureException(String detailMessage) {
		super(detailMessage);
	}

	public WiimuActionFailureException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public WiimuActionFailureException(Throwable throwable) {
		super(throwable);
	}

	public static WiimuActionFailureException newException(String msg) {
		return new WiimuActionFailureException(msg);
	}
	
	/**
	 * For example, notImplemented("getPlayType", "") gives the message "getPlayType with ,  is not
	 * implemented".
	 */
	public static WiimuActionFailureException notImplemented(String method, String desc) {
		return newException(method + " with " + desc + ",  is not implemented");
	}

	public static WiimuActionFailureException failureException(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
		WiimuActionFailureException exception = new WiimuActionFailureException(describeFailure(invocation, operation, defaultMsg));
		return exception;
	}

	/**
	 * If the invocation recorded no failure, only defaultMsg is used. If it did, the response,
	 * defaultMsg and failure are joined by semicolons, or the message is empty when operation is
	 * null.
	 */
	private static String describeFailure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
		if (invocation.getFailure() == null)
			return "Have occurred WiimuActionFailureException : " + defaultMsg;

		return operation == null ? "" : operation.toString() + ";" + defaultMsg + ";" + invocation.getFailure();
	}
}
