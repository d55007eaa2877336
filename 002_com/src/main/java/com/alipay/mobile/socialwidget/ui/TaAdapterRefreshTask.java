/*
 * Redraws the horizontal recommendation list on the page reached through the add-friend callback,
 * after that callback has updated a person.
 */
package com.alipay.mobile.socialwidget.ui;

final class TaAdapterRefreshTask implements Runnable {
    final TaAddFriendCallback callback;

    TaAdapterRefreshTask(TaAddFriendCallback taAddFriendCallback) {
        this.callback = taAddFriendCallback;
    }

    public final void run() {
        this.callback.page.horizontalAdapter.notifyDataSetChanged();
    }
}
