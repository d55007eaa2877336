/*
 * Reports a click through SpmTracker with the spm id chosen by the caller, and writes every
 * parameter itself instead of using putClickParams. The map carries a fixed ucid and action id and
 * the click details passed in. It also holds the session id, location and source tag, which are
 * read when run() executes.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

final class ClickTrackTask implements Runnable {
    final String actionType;
    final String bizId;
    final String bucketId;
    final String clickType;
    final String group;
    final int index;
    final String rstt;
    final String searchId;
    final String spmId;

    final GlobalSearchLogger logger;

    ClickTrackTask(GlobalSearchLogger logger, String clickType, String actionType, String searchId, String group, String bizId, int index, String rstt, String bucketId, String spmId) {
        this.logger = logger;
        this.clickType = clickType;
        this.actionType = actionType;
        this.searchId = searchId;
        this.group = group;
        this.bizId = bizId;
        this.index = index;
        this.rstt = rstt;
        this.bucketId = bucketId;
        this.spmId = spmId;
    }

    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("ucid", "UC-SS-161012-02");
        hashMap.put("actionId", "clicked");
        hashMap.put("clickType", this.clickType);
        hashMap.put("actionType", this.actionType);
        hashMap.put("sessionId", SearchUtils.getSessionId());
        // Unlike ClickBehavorTask, searchId here is the value passed to the constructor, not the
        // device id.
        hashMap.put("searchId", this.searchId);
        hashMap.put("group", this.group);
        hashMap.put("bizId", this.bizId);
        hashMap.put("index", String.valueOf(this.index));
        // For contacts, chat messages, chat groups, message box and bill, the rstt key is absent
        // rather than empty.
        if (SearchTrackHelper.isOtherGroup(this.group)) {
            hashMap.put("rstt", this.rstt);
        }
        hashMap.put("lat", CityLocation.getLatitude());
        hashMap.put("lon", CityLocation.getLongitude());
        hashMap.put("resource", SearchUtils.getSourceTag());
        // bucketId is written last. A null bucketId is stored as a null value, which HashMap
        // allows.
        hashMap.put("bucketId", this.bucketId);
        SpmTracker.click(this.logger.page, this.spmId, "GlobalSearch", hashMap);
    }
}
