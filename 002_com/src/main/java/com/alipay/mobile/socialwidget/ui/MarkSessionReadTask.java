/*
 * Marks sessions read in the recent-session store: run fetches RecentSessionDaoOp from the
 * user-independent cache and calls markCertainSessionRead with a fixed argument.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

/**
 * 消息列表的会话标记已读
 */
final class MarkSessionReadTask implements Runnable {
    final PrivateMsgSessionPage page;

    MarkSessionReadTask(PrivateMsgSessionPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        RecentSessionDaoOp recentSessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        recentSessionDao.markCertainSessionRead(6);
    }
}
