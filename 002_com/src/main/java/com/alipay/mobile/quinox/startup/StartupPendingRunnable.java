/*
 * Handles a startup stall only if startupPending was still true, and clears the flag atomically so
 * each arming is handled once. If the app has gone to the background after a resume, it only
 * reports state and dumps threads. Otherwise it passes cpuFreq and timeOut to
 * handlePendingOnStartup.
 */
package com.alipay.mobile.quinox.startup;

import android.os.Debug;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.quinox.ActivityLifecycleCallback;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ThreadDumpUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动卡住监控任务
 */
class StartupPendingRunnable implements Runnable {

	final StartupSafeguard safeguard;

	/**
	 * This class never sets timeOut or cpuFreq, so a run with them unset passes 0.
	 */
	int timeOut;

	int cpuFreq;

	StartupPendingRunnable(StartupSafeguard safeguard) {
		this.safeguard = safeguard;
	}

	@Override
	public void run() {
		if (Debug.isDebuggerConnected() || !safeguard.startupPending.compareAndSet(true, false)) {
			return;
		}
		TraceLogger.i("StartupSafeguard", "startup_pending_monitor: "
				+ "isApplicationInBackground=" + ActivityLifecycleCallback.isApplicationInBackground()
				+ " didOnResumeBefore=" + ActivityLifecycleCallback.didOnResumeBefore
				+ " sAlive=" + ActivityLifecycleCallback.sAlive);

		if (ActivityLifecycleCallback.isApplicationInBackground() && ActivityLifecycleCallback.didOnResumeBefore) {
			// The pending count is decremented inside the log expression. Removing this log line
			// would also remove the decrement, and the same is true in the other branch.
			TraceLogger.i("StartupSafeguard", "End startup_pending_monitor, count=" + (--safeguard.startupPendingCount) + ", App is in background, no handle no report.");
			Map<String, String> info = new HashMap<String, String>();
			info.put("bootFinish", String.valueOf(safeguard.bootFinish));
			if (!TextUtils.isEmpty(safeguard.finalClassName))
				info.put("finalClassName", safeguard.finalClassName);
			// If reading the main-thread stack or the foreground and background state fails, the
			// error is logged and the rest of the report is still collected.
			try {
				String stack = safeguard.getStackTraceString(new WeakReference<Thread>(Looper.getMainLooper()
						.getThread()), false);
				if (!TextUtils.isEmpty(stack))
					info.put("stackFrame", stack);
				info.put("fg", String.valueOf(ActivityLifecycleCallback.isApplicationInForeground()));
				info.put("bg", String.valueOf(ActivityLifecycleCallback.isApplicationInBackground()));
			} catch (Throwable e) {
				TraceLogger.w("StartupSafeguard", e);
			}
			String threadTraces = ThreadDumpUtil.getThreadsStackTrace();
			if (!TextUtils.isEmpty(threadTraces)) {
				info.put("threadsTrace", threadTraces);
			}
			String internalInitStack = safeguard.getStackTraceString(safeguard.internalPrepareThread, false);
			if (!TextUtils.isEmpty(internalInitStack)) {
				info.put("internalStack", internalInitStack);
			}
			// The report carries bootFinish, and it carries the optional main-thread stack, thread
			// dump, internal-prepare stack, foreground and background flags and finalClassName
			// when they are available.
			MonitorLogger.mtBizReport("BIZ_FRAME", safeguard.startupDeadCode, safeguard.clientExceptionCode, info);
			ThreadDumpUtil.logAllThreadsTraces();
			MonitorLogger.flush(true);
		} else {
			TraceLogger.i("StartupSafeguard", "End startup_pending_monitor, count=" + (--safeguard.startupPendingCount));
			safeguard.handlePendingOnStartup(cpuFreq, timeOut);
		}
	}
}
