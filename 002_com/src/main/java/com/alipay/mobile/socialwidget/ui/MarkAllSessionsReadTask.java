/*
 * Runnable that fetches the RecentSessionDaoOp from UserIndependentCache and calls
 * markCertainSessionRead with -1. The stored list view is kept, but run never reads it.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class MarkAllSessionsReadTask implements Runnable {
    final SocialRecentListView view;

    MarkAllSessionsReadTask(SocialRecentListView socialRecentListView) {
        this.view = socialRecentListView;
    }

    public final void run() {
        UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).markCertainSessionRead(-1);
    }
}
