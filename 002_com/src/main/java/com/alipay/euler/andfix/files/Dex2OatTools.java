/*
 * Looks up a helper class by name once, when this class loads, and through reflection calls its
 * static pauseDex2Oat or resumeDex2Oat method with the device's SDK level. If that class is
 * absent, both calls do nothing, and any failure is only logged as a warning.
 */
package com.alipay.euler.andfix.files;

import android.os.Build;

import com.alipay.euler.andfix.log.LogUtil2;

import java.lang.reflect.Method;

public class Dex2OatTools {
	/**
	 * Stays null if the lookup in the static block failed, which turns both public methods into
	 * no-ops.
	 */
	private static Class helperClass = null;
	private static Method pauseMethod = null;
	private static Method resumeMethod = null;
	
	static {
		String klass = "com.alipay.mobile.quinox.perfhelper.PerformanceHelper";
		
		try {
			helperClass = Class.forName(klass);
		} catch (Throwable t) {
			helperClass = null;
			LogUtil2.warn("ToolsUtil", t);
		}
	}
	
	public static void pauseDex2Oat() {
		if (helperClass != null) {
			try {
				if (pauseMethod == null) {
					pauseMethod = helperClass.getDeclaredMethod("pauseDex2Oat", int.class);
				}
				
				LogUtil2.info("ToolsUtil", "calling pauseDex2Oat");
				pauseMethod.invoke(null, Build.VERSION.SDK_INT);
			} catch (Throwable t) {
				LogUtil2.warn("ToolsUtil", t);
			}
		}
	}
	
	public static void resumeDex2Oat() {
		if (helperClass != null) {
			try {
				if (resumeMethod == null) {
					resumeMethod = helperClass.getDeclaredMethod("resumeDex2Oat", int.class);
				}
				
				LogUtil2.info("ToolsUtil", "calling resumeDex2Oat");
				resumeMethod.invoke(null, Build.VERSION.SDK_INT);
			} catch (Throwable t) {
				LogUtil2.warn("ToolsUtil", t);
			}
		}
	}
}
