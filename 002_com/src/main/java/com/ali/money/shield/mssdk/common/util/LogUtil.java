/*
 * error, debug and info discard their arguments. Only exception produces output, a stack trace,
 * and only while DEBUG is true.
 */
package com.ali.money.shield.mssdk.common.util;

public class LogUtil {
	public static boolean DEBUG = false;
	public static void error(String tag, String message) {
	}
	
	public static void debug(String tag, String message) {
	}
	
	public static void info(String tag, String message) {
	}
	
	public static void exception(Exception e) {
		if (DEBUG) {
			e.printStackTrace();
		}
	}
}
