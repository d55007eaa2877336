/*
 * After one minute, ends the process if StartupSafeguard still shows internal preparation pending
 * and the UI not launched. Otherwise it only logs.
 */
package com.alipay.mobile.quinox.startup;

import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.crash.UcNativeCrashApi;

import java.util.concurrent.TimeUnit;

/**
 * internalPrepare卡住1分钟且UI未启动时结束进程
 */
class PendingKillRunnable implements Runnable {

	final StartupSafeguard safeguard;

	PendingKillRunnable(StartupSafeguard safeguard) {
		this.safeguard = safeguard;
	}

	@Override
	public void run() {
		// An interrupted sleep is ignored, so the check may run before the full minute has passed.
		try {
			//等待1分钟后再检查
			Thread.sleep(TimeUnit.MINUTES.toMillis(1));
		} catch (Throwable ignore) {
		}
		if (safeguard.internalPreparePending.get() && !safeguard.uiLaunched.get()) {
			TraceLogger.w("StartupSafeguard", "handlePendingOnInternalPrepare after 1min and kill self.");
			// Logs are flushed and the native crash API is told about the exit before the kill,
			// because nothing runs after killProcess.
			MonitorLogger.flush(true);
			UcNativeCrashApi.onExit();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		} else {
			TraceLogger.w("StartupSafeguard", "handlePendingOnInternalPrepare after 1min and not pending.");
		}
	}
}
