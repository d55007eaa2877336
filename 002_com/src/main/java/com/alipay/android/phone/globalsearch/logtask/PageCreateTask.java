/*
 * Tells SpmTracker that the page with spm id a194.b3949 was created, using the page object held by
 * the given logger.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

public final class PageCreateTask implements Runnable {
    final GlobalSearchLogger logger;

    public PageCreateTask(GlobalSearchLogger logger) {
        this.logger = logger;
    }

    public final void run() {
        SpmTracker.onPageCreate(this.logger.page, "a194.b3949");
    }
}
