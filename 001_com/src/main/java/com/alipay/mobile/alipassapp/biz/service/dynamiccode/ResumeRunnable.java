/*
 * Clears the paused flag and runs any query parked while paused. The parked query runs directly on
 * the current thread instead of being posted, so it executes before other queued work.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import com.alipay.android.hackbyte.ClassVerifier;

public final class ResumeRunnable implements Runnable {
	final DynamicCodeThread owner;

	public ResumeRunnable(DynamicCodeThread thread) {
		owner = thread;
		if (Boolean.FALSE.booleanValue())
			ClassVerifier.class.toString();
	}

	public final void run() {
		this.owner.logger.logDebug("onResume:###");
		this.owner.logger.logDebug("Mark onResume");
		this.owner.paused = false;
		if (this.owner.pendingRunnable != null) {
			this.owner.logger.logDebug("Resume hanging job.");
			// pendingRunnable is not cleared here; QueryCodeRunnable sets it to null when the
			// query goes ahead.
			this.owner.pendingRunnable.run();
			return;
		}
		this.owner.logger.logDebug("No job hanging");
	}
}
