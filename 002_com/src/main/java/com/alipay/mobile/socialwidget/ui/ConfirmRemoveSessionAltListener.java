/*
 * Dialog click handler that stores a list view, a session id, a name and a DAO. On any button
 * press it queues a ConfirmRemoveSessionAltTask on the view's urgent executor, and that task
 * passes all four values to deleteGroupChat.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

final class ConfirmRemoveSessionAltListener implements DialogInterface.OnClickListener {
    final RecentSessionDaoOp session;
    final String sessionId;
    final String name;
    final SocialRecentListView view;

    ConfirmRemoveSessionAltListener(SocialRecentListView socialRecentListView, String str, String str2, RecentSessionDaoOp recentSessionDaoOp) {
        this.view = socialRecentListView;
        this.sessionId = str;
        this.name = str2;
        this.session = recentSessionDaoOp;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.view.getUrgentExecutor().execute(new ConfirmRemoveSessionAltTask(this));
    }
}
