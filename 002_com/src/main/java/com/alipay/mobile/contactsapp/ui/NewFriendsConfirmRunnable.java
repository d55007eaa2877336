package com.alipay.mobile.contactsapp.ui;

final class NewFriendsConfirmRunnable implements Runnable {
    final NewFriendsConfirmDialogListener outer;

    NewFriendsConfirmRunnable(NewFriendsConfirmDialogListener newFriendsConfirmDialogListener) {
        this.outer = newFriendsConfirmDialogListener;
    }

    public final void run() {
        // Runs addFriendByMobileChat for the friend captured by the dialog listener.
        NewFriendsActivity.addFriendByMobileChat(this.outer.activity, this.outer.friend);
    }
}
