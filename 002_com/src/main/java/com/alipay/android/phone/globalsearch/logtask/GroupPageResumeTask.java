/*
 * Tells SpmTracker that the page with spm id a194.b3949 has resumed, using the page object held by
 * the given logger.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

public final class GroupPageResumeTask implements Runnable {
    final GlobalSearchLogger logger;

    public GroupPageResumeTask(GlobalSearchLogger logger) {
        this.logger = logger;
    }

    public final void run() {
        SpmTracker.onPageResume(this.logger.page, "a194.b3949");
    }
}
