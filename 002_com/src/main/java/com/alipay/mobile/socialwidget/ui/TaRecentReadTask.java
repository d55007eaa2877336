/*
 * Clears unread state tied to recommendations. It marks the recent session selected by code 104
 * read, marks all recommended persons read, then clears the contact icon red point set by
 * recommendations.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.utils.RecommendRedPointUtil;

final class TaRecentReadTask implements Runnable {
    final TaSessionPage page;

    TaRecentReadTask(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    public final void run() {
        // Each DAO is fetched from the user-independent cache on every run, not kept on the page.
        UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).markCertainSessionRead(104);
        UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class).markRecommandPersonsRead();
        RecommendRedPointUtil.cleanContactIconRedPointByRecommend();
    }
}
