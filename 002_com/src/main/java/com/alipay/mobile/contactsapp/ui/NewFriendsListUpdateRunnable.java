/*
 * Passes the captured list to NewFriendsActivity.onRecommendPageLoaded with both boolean flags
 * false. The list is held by reference, not copied.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class NewFriendsListUpdateRunnable implements Runnable {
    final List allList;
    final NewFriendsActivity activity;

    NewFriendsListUpdateRunnable(NewFriendsActivity newFriendsActivity, List list) {
        this.activity = newFriendsActivity;
        this.allList = list;
    }

    public final void run() {
        NewFriendsActivity.onRecommendPageLoaded(this.activity, this.allList, false, false);
    }
}
