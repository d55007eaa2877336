/*
 * Runnable that calls FriendCreateGroupHelper.createFriendGroup again; that method submits it
 * through executeTask when it is first called on the main thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;

final class FriendCreateGroupRunnable implements Runnable {
    final FriendSelectActivity activity;

    FriendCreateGroupRunnable(FriendSelectActivity friendSelectActivity) {
        this.activity = friendSelectActivity;
    }

    public final void run() {
        FriendCreateGroupHelper.createFriendGroup(this.activity);
    }
}
