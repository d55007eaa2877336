/*
 * Reports a click on a search result through SpmTracker under a fixed spm id, whose parent id
 * a194.b1961.c8832 is the one ExposeResultTask exposes. run() builds a fresh map, adds a fixed
 * ucid, lets putClickParams add the click details, and sends the map with the logger's page.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

public final class ClickResultTask implements Runnable {
    final String bizId;
    final String bucketId;
    final String clickType;
    final String extra;
    final String group;
    final int index;
    final String rstt;
    final String searchId;

    final GlobalSearchLogger logger;

    public ClickResultTask(GlobalSearchLogger logger, String clickType, String extra, String searchId, String group, String bizId, int index, String rstt, String bucketId) {
        this.logger = logger;
        this.clickType = clickType;
        this.extra = extra;
        this.searchId = searchId;
        this.group = group;
        this.bizId = bizId;
        this.index = index;
        this.rstt = rstt;
        this.bucketId = bucketId;
    }

    public final void run() {
        Map hashMap = new HashMap();
        // Written before putClickParams, so a ucid set there would replace this one.
        hashMap.put("ucid", "UC-SS-171115-02");
        GlobalSearchLogger.putClickParams(hashMap, this.clickType, this.extra, this.searchId, this.group, this.bizId, this.index, this.rstt, this.bucketId);
        // The page is read from the logger when the task runs, not when it is built.
        SpmTracker.click(this.logger.page, "a194.b1961.c8832.d15734", "GlobalSearch", hashMap);
    }
}
