/*
 * Tells the activity's list adapter that its data changed, so the list redraws from the current
 * items.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsNotifyRunnable implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsNotifyRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
