/*
 * Calls onRecommendPageLoaded with a null list and both flags false. This is the same call
 * NewFriendsListUpdateRunnable makes with a list.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsReloadRunnable
        implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsReloadRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        NewFriendsActivity.onRecommendPageLoaded(this.activity, null, false, false);
    }
}
