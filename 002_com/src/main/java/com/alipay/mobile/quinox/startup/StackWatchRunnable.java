/*
 * Samples the internal-prepare thread's stack every shortTimeout to spot a stalled preparation. It
 * stops when the pending flag clears or a stack comes back empty. Three matching samples in a row
 * after a stack is first seen trigger handlePendingOnInternalPrepare, unless the stack is inside
 * MultiDex.install.
 */
package com.alipay.mobile.quinox.startup;

import android.os.Debug;
import android.text.TextUtils;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * 监控internalPrepare线程堆栈是否长时间不变
 */
class StackWatchRunnable implements Runnable {

	final StartupSafeguard safeguard;

	StackWatchRunnable(StartupSafeguard safeguard) {
		this.safeguard = safeguard;
	}

	@Override
	public void run() {
		// Nothing runs while a debugger is attached, because a paused thread would look stalled.
		if (!safeguard.internalPreparePending.get() || Debug.isDebuggerConnected()) {
			return;
		}
		String lastStack = safeguard.getStackTraceString(safeguard.internalPrepareThread, true);
		if (TextUtils.isEmpty(lastStack))
			return;

		int deadTimes = 0;
		while (true) {
			try {
				Thread.sleep(StartupSafeguard.shortTimeout);
			} catch (Throwable t) {
				Log.w("StartupSafeguard", t);
			}

			StartupSafeguard.access$1300(safeguard);

			if (!safeguard.internalPreparePending.get()) {
				break;
			}
			String currStack = safeguard.getStackTraceString(safeguard.internalPrepareThread, true);
			if (TextUtils.isEmpty(currStack)) {
				break;
			}
			if (lastStack.equals(currStack)) {
				deadTimes++;
			} else {
				lastStack = currStack;
				deadTimes = 0;
			}
			// Any stack change resets the count. For example, the samples A, A, A, A give counts
			// of 1, 2 and 3, and the third one reports.
			if (deadTimes >= 3) {
				if (!TextUtils.isEmpty(lastStack) && lastStack.contains("android.support.multidex.MultiDex.install")) {
					TraceLogger.i("StartupSafeguard", "End internalPrepare_pending_monitor with multiDex, no report.");
					break;
				}
				TraceLogger.i("StartupSafeguard", "End internalPrepare_pending_monitor, count=" + StartupSafeguard.access$1406(safeguard));
				safeguard.handlePendingOnInternalPrepare(System.currentTimeMillis() - safeguard.internalPrepareStartTime, deadTimes, lastStack);
				break;
			}
		}
	}

}
