/*
 * Runnable that tells the list's pull-refresh view that refreshing has finished, and does nothing
 * when the list has no such view.
 */
package com.alipay.mobile.alipassapp.ui;

final class PullRefreshFinishTask implements Runnable {

    final BusinessAlipassList list;

    PullRefreshFinishTask(BusinessAlipassList list) {
        this.list = list;
    }

    public final void run() {
        if(this.list.pullRefreshView != null) {
            this.list.pullRefreshView.refreshFinished();
        }

    }
}
