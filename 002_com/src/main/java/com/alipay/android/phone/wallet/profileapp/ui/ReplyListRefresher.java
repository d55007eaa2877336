/*
 * Runnable that rebuilds the reply list from the recommended friend's mark list and tells the
 * adapter to redraw.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import java.util.ArrayList;

final class ReplyListRefresher implements Runnable {
    final AddFriendReqActivity activity;

    ReplyListRefresher(AddFriendReqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A new list copy, so later changes to markList do not reach the adapter; recommendFriend
        // must be non-null here.
        this.activity.items = new ArrayList(this.activity.recommendFriend.markList);
        this.activity.messageAdapter.items = this.activity.items;
        this.activity.messageAdapter.notifyDataSetChanged();
    }
}
