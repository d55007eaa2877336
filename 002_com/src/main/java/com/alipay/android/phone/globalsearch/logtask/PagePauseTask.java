/*
 * Reports through SpmTracker that the page with spm id a194.b1961 has paused, passing the source
 * tag and action source. PageResumeTask resumes the same id.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

final class PagePauseTask implements Runnable {
    final String actionSrc;

    final GlobalSearchLogger logger;

    PagePauseTask(GlobalSearchLogger logger, String actionSrc) {
        this.logger = logger;
        this.actionSrc = actionSrc;
    }

    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("resource", SearchUtils.getSourceTag());
        hashMap.put("actionSrc", this.actionSrc);
        SpmTracker.onPagePause(this.logger.page, "a194.b1961", "GlobalSearch", hashMap, null);
    }
}
