/*
 * Sends a click with a fixed ucid and action id through SpmTracker, using the spm id passed in as
 * action and the page held by the given GlobalSearchLogger.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

public final class ClickEventTask implements Runnable {
    final String action;

    final GlobalSearchLogger logger;

    public ClickEventTask(GlobalSearchLogger logger, String action) {
        this.logger = logger;
        this.action = action;
    }

    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("ucid", "C-SS-161012-02");
        hashMap.put("actionId", "clicked");
        // The logger's page field is read when run() executes, not when the task is built.
        SpmTracker.click(this.logger.page, this.action, "GlobalSearch", hashMap);
    }
}
