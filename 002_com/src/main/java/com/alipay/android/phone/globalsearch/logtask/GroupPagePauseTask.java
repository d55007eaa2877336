/*
 * Reports through SpmTracker that the page with spm id a194.b3949 has paused. It passes the source
 * tag and action source as parameters and uses the page object held by the logger.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

public final class GroupPagePauseTask implements Runnable {
    final String actionSrc;

    final GlobalSearchLogger logger;

    public GroupPagePauseTask(GlobalSearchLogger logger, String actionSrc) {
        this.logger = logger;
        this.actionSrc = actionSrc;
    }

    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("resource", SearchUtils.getSourceTag());
        hashMap.put("actionSrc", this.actionSrc);
        // Pairs with GroupPageResumeTask, which resumes the same spm id.
        SpmTracker.onPagePause(this.logger.page, "a194.b3949", "GlobalSearch", hashMap, null);
    }
}
