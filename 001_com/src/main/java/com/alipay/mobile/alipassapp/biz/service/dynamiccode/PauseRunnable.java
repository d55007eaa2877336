/*
 * Marks the owning thread paused, so a QueryCodeRunnable that comes due afterwards parks itself as
 * the pending job instead of querying.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import com.alipay.android.hackbyte.ClassVerifier;

public final class PauseRunnable implements Runnable {
	final DynamicCodeThread owner;

	public PauseRunnable(DynamicCodeThread thread) {
		owner = thread;
		if (Boolean.FALSE.booleanValue())
			ClassVerifier.class.toString();
	}

	public final void run() {
		this.owner.logger.logDebug("onPause:###");
		this.owner.logger.logDebug("Mark pausing.");
		this.owner.paused = true;
	}
}
