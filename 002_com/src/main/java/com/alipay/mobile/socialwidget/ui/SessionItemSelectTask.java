/*
 * Runnable queued by SessionItemSelectListener that calls onMenuItemSelected with the view, the
 * chosen menu position, and the row's session id, index, name, phone and remark.
 */
package com.alipay.mobile.socialwidget.ui;

final class SessionItemSelectTask implements Runnable {
    final int which;
    final SessionItemSelectListener parent;

    SessionItemSelectTask(SessionItemSelectListener sessionItemSelectListener, int i) {
        this.parent = sessionItemSelectListener;
        this.which = i;
    }

    public final void run() {
        SocialRecentListView.onMenuItemSelected(this.parent.view, this.which, this.parent.sessionId, this.parent.index, this.parent.name, this.parent.phone, this.parent.remark);
    }
}
