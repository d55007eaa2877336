/*
 * Runs NewFriendsActivity.loadCurrentPage for the captured activity each time it is run.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsRefreshRunnable implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsRefreshRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        NewFriendsActivity.loadCurrentPage(this.activity);
    }
}
