/*
 * Records the logs for hot words shown on HomeSearchFragment; HotwordUpdateTask queues this task
 * on BackgroundExecutor after rendering. It logs a page opening under "hotword_" plus the
 * controller's current keyword, then an ad impression for the group's first item. Any exception is
 * printed to the log and swallowed.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.factory.HotwordGroup;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

final class HotwordRequestTask implements Runnable {
    final String keyword;
    final HotwordGroup result;
    final HomeSearchFragment host;

    HotwordRequestTask(HomeSearchFragment host, String keyword, HotwordGroup result) {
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
