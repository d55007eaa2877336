/*
 * Gives the framework a logging surface whose tag-and-message methods accept every call and do
 * nothing, plus a debug flag that is only stored and read back.
 */
package com.alipay.mobile.quinox.utils;

// Log封装类，所有输出方法均不输出日志
public class LogUtil {
	/**
	 * Starts true; setDebug changes it and isDebug returns it, but no output method reads it.
	 */
	private static boolean BOOTSTRAP_LOG_ENABLE = true;

	public static boolean isDebug() {
		return BOOTSTRAP_LOG_ENABLE;
	}

	public static void setDebug(boolean bDebug) {
		BOOTSTRAP_LOG_ENABLE = bDebug;
	}

	public static void v(String tag, String msg) {
	}

	public static void v(String tag, String msg, Throwable tr) {
	}

	public static void d(String tag, String msg) {
	}

	public static void d(String tag, String msg, Throwable tr) {
	}

	public static void i(String tag, String msg) {
	}

	public static void i(String tag, String msg, Throwable tr) {
	}

    public static void w(String tag, Throwable tr) {
    }

    public static void w(String tag, String msg) {
    }

	public static void w(String tag, String msg, Throwable tr) {
	}

	public static void e(String tag, String msg) {
	}

	public static void e(String tag, String msg, Throwable tr) {
	}
}
