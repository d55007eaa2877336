/*
 * Runnable that fetches the RecentSessionDaoOp from UserIndependentCache and calls
 * markCertainSessionRead with -1, the same argument MarkAllSessionsReadTask uses. The stored page
 * is not read.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class MarkStrangerSessionReadTask implements Runnable {
    final StrangerSessionPage page;

    MarkStrangerSessionReadTask(StrangerSessionPage strangerSessionPage) {
        this.page = strangerSessionPage;
    }

    public final void run() {
        UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).markCertainSessionRead(-1);
    }
}
