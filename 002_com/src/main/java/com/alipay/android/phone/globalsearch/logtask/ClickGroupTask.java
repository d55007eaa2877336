/*
 * Reports a click on a group entry through SpmTracker under a fixed spm id. The constructor stores
 * the click details. run() hands them to GlobalSearchLogger.putClickParams to fill a fresh map,
 * then sends that map with the logger's page as read at run time.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;

/**
 * Click on the d16858 entry exposed by ExposeGroupTask. Unlike ClickResultTask it sends no ucid,
 * only what putClickParams writes.
 */
public final class ClickGroupTask implements Runnable {
    final String bizId;
    final String bucketId;
    final String clickType;
    final String extra;
    final String group;
    final int index;
    final String rstt;
    final String searchId;

    final GlobalSearchLogger logger;

    public ClickGroupTask(GlobalSearchLogger logger, String clickType, String extra, String searchId, String group, String bizId, int index, String rstt, String bucketId) {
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
        HashMap hashMap = new HashMap();
        // A new map is built on each run, so no two sends share parameter state.
        GlobalSearchLogger.putClickParams(hashMap, this.clickType, this.extra, this.searchId, this.group, this.bizId, this.index, this.rstt, this.bucketId);
        SpmTracker.click(this.logger.page, "a194.b3949.c9420.d16858", "GlobalSearch", hashMap);
    }
}
