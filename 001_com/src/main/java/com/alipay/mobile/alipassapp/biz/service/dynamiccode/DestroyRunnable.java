/*
 * Stops the owning dynamic-code thread: it quits the thread's looper and then sets the quit flag
 * that QueryCodeRunnable checks before each query.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import com.alipay.android.hackbyte.ClassVerifier;

public final class DestroyRunnable implements Runnable {
	final DynamicCodeThread owner;

	public DestroyRunnable(DynamicCodeThread thread) {
		owner = thread;
		if (Boolean.FALSE.booleanValue())
			ClassVerifier.class.toString();
	}

	public final void run() {
		owner.logger.logDebug("--- onDestroy:###");
		this.owner.logger.logDebug("Do quit.");
		this.owner.quit();
		this.owner.quitRequested.set(true);
	}
}
