/*
 * Sends a SpmTracker exposure for a fixed spm id, using whatever page the logger holds when run
 * executes.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

final class ExposeTask implements Runnable {
	final GlobalSearchLogger logger;

	ExposeTask(GlobalSearchLogger logger) {
		this.logger = logger;
	}

	public void run() {
		SpmTracker.expose(this.logger.page, "a194.b1961.c4088.d6139",
				"GlobalSearch", null);
	}
}
