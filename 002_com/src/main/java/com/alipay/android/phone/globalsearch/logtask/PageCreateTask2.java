/*
 * Tells SpmTracker a page was created under the fixed spm a194.b1961, reading the page from the
 * logger when run executes.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

final class PageCreateTask2 implements Runnable {
	final GlobalSearchLogger logger;

	PageCreateTask2(GlobalSearchLogger logger) {
		this.logger = logger;
	}

	public void run() {
		SpmTracker.onPageCreate(logger.page, "a194.b1961");
	}
}
