/*
 * Posted after a prepend, this task gives the list touch focus and places the last header view
 * just below the title bar.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

final class ListFocusTask implements Runnable {
    final FeedRefreshTask refreshTask;

    ListFocusTask(FeedRefreshTask feedRefreshTask) {
        this.refreshTask = feedRefreshTask;
    }

    public final void run() {
        this.refreshTask.owner.activity.listView.requestFocusFromTouch();
        // Header count minus one selects the last header view, and the title bar height is the top
        // offset.
        this.refreshTask.owner.activity.listView.setSelectionFromTop(this.refreshTask.owner.listView.getHeaderViewsCount() - 1, this.refreshTask.owner.activity.titleBar.getHeight());
        this.refreshTask.owner.activity.listView.requestFocus();
    }
}
