/*
 * Deletes the friend request for the userId held by the NewFriendsDeleteDialogListener that queued
 * this runnable.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsUserRunnable
        implements Runnable {
    final NewFriendsDeleteDialogListener outer;

    NewFriendsUserRunnable(NewFriendsDeleteDialogListener newFriendsDeleteDialogListener) {
        this.outer = newFriendsDeleteDialogListener;
    }

    public final void run() {
        NewFriendsActivity.deleteFriendRequest(this.outer.friend.userId);
    }
}
