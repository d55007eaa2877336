/*
 * Runs on the UI thread through listView.post. It appends one page of parsed friends to the shared
 * list, ends the adapter's loading-more state and redraws the list, and an empty page still ends
 * the loading state.
 */
package com.alipay.android.shareassist.ui;

final class FriendListUpdateRunnable implements Runnable {
    final FriendListRequestListener listener;

    FriendListUpdateRunnable(FriendListRequestListener friendlistrequestlistener) {
        listener = friendlistrequestlistener;
    }

    public final void run() {
        listener.activity.friends.addAll(listener.users);
        listener.activity.adapter.getMoreFinish(true);
        listener.activity.adapter.notifyDataSetChanged();
    }
}
