/*
 * Runnable queued by StrangerItemSelectListener that carries out the chosen context-menu position
 * on BackgroundExecutor, using the page, session id and name stored on that listener.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialcontactsdk.contact.util.FriendsInfoUtil;

final class StrangerItemActionTask implements Runnable {
    final StrangerItemSelectListener parent;
    final int which;

    StrangerItemActionTask(StrangerItemSelectListener strangerItemSelectListener, int i) {
        this.parent = strangerItemSelectListener;
        this.which = i;
    }

    /**
     * Menu positions map by number: 1 marks read, 2 marks unread, 3 calls setOrCancelBlacklist for
     * the name, 4 goes to showDeleteSessionDialog; 0 and others do nothing.
     */
    public final void run() {
        switch (this.which) {
            case 1:
                this.parent.page.sessionDao.markSessionRead(this.parent.sessionId);
                return;
            case 2:
                this.parent.page.sessionDao.markSessionUnread(this.parent.sessionId);
                return;
            case 3:
                // setOrCancelBlacklist receives the name, not the session id, with the page as
                // first argument and fixed false, true and null after it.
                FriendsInfoUtil.setOrCancelBlacklist(this.parent.page, this.parent.name, false, true, null);
                return;
            case 4:
                // This case deletes nothing itself; it only calls showDeleteSessionDialog with the
                // session id and name.
                StrangerSessionPage.showDeleteSessionDialog(this.parent.page, this.parent.sessionId, this.parent.name);
                return;
            default:
                return;
        }
    }
}
