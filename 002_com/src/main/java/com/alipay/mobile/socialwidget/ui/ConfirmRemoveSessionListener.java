/*
 * Dialog click handler that stores a list view, a session id, a name and a DAO. Whichever button
 * is pressed, it queues a ConfirmRemoveSessionTask on the view's urgent executor, and that task
 * passes all four values to deleteChat.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class ConfirmRemoveSessionListener implements DialogInterface.OnClickListener {
    final RecentSessionDaoOp session;
    final String sessionId;
    final String name;
    final SocialRecentListView view;

    ConfirmRemoveSessionListener(SocialRecentListView socialRecentListView, String str, String str2, RecentSessionDaoOp recentSessionDaoOp) {
        this.view = socialRecentListView;
        this.sessionId = str;
        this.name = str2;
        this.session = recentSessionDaoOp;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.view.getUrgentExecutor().execute(new ConfirmRemoveSessionTask(this));
    }
}
