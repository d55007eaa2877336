/*
 * Whenever an executor or thread runs this task, it takes the RecentSessionDaoOp held in
 * UserIndependentCache and marks read the recent sessions that the DAO selects with the argument
 * 3.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class MarkRecentSessionReadTask implements Runnable {
    final DiscussionSessionPage page;

    MarkRecentSessionReadTask(DiscussionSessionPage discussionSessionPage) {
        this.page = discussionSessionPage;
    }

    @Override
    public final void run() {
        RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        recentSessionDaoOp.markCertainSessionRead(3);
    }
}
