/*
 * Runnable that looks up the RecentSessionDaoOp in UserIndependentCache and calls
 * markCertainSessionRead with 6. The list view given to the constructor is stored but not read by
 * run.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class MarkSessionsReadType6Task implements Runnable {
    final SocialRecentListView view;

    MarkSessionsReadType6Task(SocialRecentListView socialRecentListView) {
        this.view = socialRecentListView;
    }

    public final void run() {
        UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).markCertainSessionRead(6);
    }
}
