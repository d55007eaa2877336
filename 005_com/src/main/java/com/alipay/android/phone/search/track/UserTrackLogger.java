package com.alipay.android.phone.search.track;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

/**
 * Tracks each answered search: the query, the server's search id, and per group its count plus
 * the cost, bucket and source of the answer.
 */
public final class UserTrackLogger {

    public static void trackSearch(String query, String searchId, Map<String, String> props) {
        Behavor behavor = new Behavor();
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1(query);
        behavor.setParam2(searchId);
        behavor.setExtParam(props);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
