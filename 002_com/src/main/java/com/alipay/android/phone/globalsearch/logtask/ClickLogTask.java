/*
 * Logs a tap on a search result as a Behavor click record whose track id is clicked. The
 * constructor captures the query, action source, search id, group, business id, position and
 * bucket. When run executes, it adds the session id, source tag and current latitude and
 * longitude, then sends the record through the click call.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ClickLogTask implements Runnable {
    final String query;
    final String actionSrc;
    final String searchId;
    final String group;
    final String bizId;
    final int index;
    final String rstt;
    final String bucketId;

    /**
     * The searchInput argument is kept as query and later becomes param1 of the record.
     */
    ClickLogTask(String searchInput, String actionSrc, String searchId, String group, String bizId, int index, String rstt,String bucketId) {
        this.query =searchInput;
        this.actionSrc = actionSrc;
        this.searchId = searchId;
        this.group = group;
        this.bizId = bizId;
        this.index = index;
        this.rstt =rstt;
        this.bucketId = bucketId;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-161012-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setTrackId("clicked");
        behavor.setParam1(query);
        behavor.setParam3(actionSrc);
        // Session id, location and source tag are fetched when run executes, not when the task is
        // built.
        behavor.addExtParam("sessionId", SearchUtils.getSessionId());
        behavor.addExtParam("searchId", searchId);
        behavor.addExtParam("group", group);
        behavor.addExtParam("bizId", bizId);
        // The position is stored as decimal text, e.g. 3 becomes "3".
        behavor.addExtParam("index", String.valueOf(index));
        // rstt is attached only when SearchTrackHelper.isOtherGroup accepts the group; otherwise
        // the record has no rstt key at all.
        if (SearchTrackHelper.isOtherGroup(group)) {
            behavor.addExtParam("rstt", rstt);

        }
        behavor.addExtParam("lat", CityLocation.getLatitude());
        behavor.addExtParam("lon", CityLocation.getLongitude());
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        behavor.addExtParam("bucketId", bucketId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
