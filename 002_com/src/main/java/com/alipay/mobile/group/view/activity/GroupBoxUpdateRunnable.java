/*
 * Passes the sequence value captured at construction to the query task's activity, which updates
 * its message count.
 */
package com.alipay.mobile.group.view.activity;

final class GroupBoxUpdateRunnable implements Runnable {
    final long seq;
    final MsgNumQueryTask updater;

    GroupBoxUpdateRunnable(MsgNumQueryTask updater, long seq) {
        this.updater = updater;
        this.seq = seq;
    }

    public final void run() {
        this.updater.activity.updateMsgNum(this.seq);
    }
}
