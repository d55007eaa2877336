/*
 * Dialog click handler that stores a list view, a session id and a DAO. The button index is
 * ignored: every click queues a ConfirmSessionAction2Task on the view's urgent executor, which
 * hands them to deleteDiscussionBox.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class ConfirmSessionAction2Listener implements DialogInterface.OnClickListener {
    final RecentSessionDaoOp session;
    final String sessionId;
    final SocialRecentListView view;

    ConfirmSessionAction2Listener(SocialRecentListView socialRecentListView, String str, RecentSessionDaoOp recentSessionDaoOp) {
        this.view = socialRecentListView;
        this.sessionId = str;
        this.session = recentSessionDaoOp;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.view.getUrgentExecutor().execute(new ConfirmSessionAction2Task(this));
    }
}
