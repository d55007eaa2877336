/*
 * Forwards crash-report details (last code path, product version, extra header entries, foreground
 * state) and the exit signal to a native crash handler class named by a string and called by
 * reflection. Each method wraps its call in a catch of any Throwable and only logs a warning, so a
 * missing handler class or method never reaches the caller.
 */
package com.alipay.mobile.quinox.utils.crash;

import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

public class UcNativeCrashApi {
	private static final String TAG = "UcNativeCrashApi";

	/**
	 * crash后最近一次显示的codepath
	 * @param codePath
	 */
	public static void setLastCodePath(String codePath) {
		try {
			// The Class array gives the parameter signature used to find the target method, here
			// one String.
			ReflectUtil.invokeMethod("com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi", "setLastCodePath", new Class[] { String.class }, new String[] { codePath });
		} catch (Throwable throwable) {
			TraceLogger.w(TAG, throwable);
		}
	}
	
	/**
	 * 最近一次的israaid
	 * @param israaid
	 */
	public static void setLastRunningProductVersion(String israaid) {
		try {
			ReflectUtil.invokeMethod("com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi", "setLastRunningProductVersion", new Class[] { String.class }, new String[] { israaid });
		} catch (Throwable throwable) {
			TraceLogger.w(TAG, throwable);
		}
	}
	
	/**
	 * 设置需要在crashlog显示的额外headerinfo
	 * @param key
	 * @param value
	 */
	public static void addCrashHeadInfo(String key, String value) {
		try{
			// Null or empty key or value skips the call entirely, with nothing logged.
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
				ReflectUtil.invokeMethod("com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi", "addCrashHeadInfo", new Class[] { String.class,  String.class }, new String[] { key, value});
			}
		} catch (Throwable throwable) {
			TraceLogger.w(TAG, throwable);
		}
	}
	
	/**
	 * 设置app是否在前台运行
	 * @param isForeground
	 */
	public static void setForeground(boolean isForeground) {
		try{
			// The flag is boxed into an Object array, while boolean.class still selects the
			// primitive-boolean signature.
			ReflectUtil.invokeMethod("com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi", "setForeground", new Class[] { boolean.class }, new Object[] { isForeground });
		} catch (Throwable throwable) {
			TraceLogger.w(TAG, throwable);
		}
	}

	/**
	 * shut down native crash handler
	 */
	public static void onExit(){
		try {
			// Uses the argument-less invokeMethod form, since the target takes no parameters.
			ReflectUtil.invokeMethod("com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi", "onExit");
		} catch (Throwable throwable) {
			TraceLogger.w(TAG, throwable);
		}
	}
	
	
}
