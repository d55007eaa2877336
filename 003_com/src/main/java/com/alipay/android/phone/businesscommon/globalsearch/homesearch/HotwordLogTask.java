/*
 * Logs a hot word page opening for HotwordFragment. It records the page with the group's items and
 * bucket id under the category "hotword_" followed by the group id read when the task runs. It
 * then records an ad impression for the first item. Any exception is only printed to the log, so
 * the caller is never interrupted.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.factory.HotwordGroup;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

final class HotwordLogTask implements Runnable {
    final String keyword;
    final HotwordGroup result;
    final HotwordFragment host;

    HotwordLogTask(HotwordFragment host, String keyword, HotwordGroup result) {
        this.host = host;
        this.keyword = keyword;
        this.result = result;
    }

    @Override
    public final void run() {
        String groupId =  host.searchController.getKeyword();
        try {
            SearchRequest2 sr = new SearchRequest2(keyword);
            sr.category = String.format("hotword_%s", groupId);
            SearchLogger.logOpenPageWithBizItems(sr, groupId, result, result.bucketId);
            SearchLogger.logAdShow(result.getItem(0).objectId, result.getItem(0).mrpRuleId, keyword, result.showToValue);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }
}
