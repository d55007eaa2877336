/*
 * Tells SpmTracker that the page with spm id a194.b1961 has resumed, using the page object held by
 * the given logger. It pairs with PagePauseTask.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

final class PageResumeTask implements Runnable {
    final GlobalSearchLogger logger;

    PageResumeTask(GlobalSearchLogger logger) {
        this.logger = logger;
    }

    public final void run() {
        SpmTracker.onPageResume(this.logger.page, "a194.b1961");
    }
}
