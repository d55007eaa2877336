/*
 * Calls markSessionRead on the activity's recommendation friend DAO, assuming the DAO is set.
 * NewFriendsMarkSessionReadRunnable checks for null and logs.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsMarkAllReadRunnable
        implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsMarkAllReadRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        this.activity.recommendationFriendDao.markSessionRead();
    }
}
