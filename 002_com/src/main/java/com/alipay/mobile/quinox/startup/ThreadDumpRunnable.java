/*
 * Calls LogcatUtil.dumpLogcatForException by reflection with the safeguard's context. Any
 * Throwable, including a missing class or method, is logged as a warning and not passed on.
 */
package com.alipay.mobile.quinox.startup;

import android.content.Context;

import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * 通过反射导出logcat
 */
class ThreadDumpRunnable implements Runnable {

	final StartupSafeguard safeguard;

	ThreadDumpRunnable(StartupSafeguard safeguard) {
		this.safeguard = safeguard;
	}

	@Override
	public void run() {
		try {
			TraceLogger.i("StartupSafeguard", "ThreadDumpForReLaunches start");
			String clz = "com.alipay.mobile.common.logging.util.LogcatUtil";
			String m = "dumpLogcatForException";
			ReflectUtil.invokeMethod(clz, m, new Class[]{Context.class}, new Object[]{safeguard.context});
			TraceLogger.i("StartupSafeguard", "ThreadDumpForReLaunches end");
		} catch (Throwable tr) {
			TraceLogger.w("StartupSafeguard", "ThreadDumpForReLaunches error.", tr);
		}
	}
}
