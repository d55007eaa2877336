/*
 * Runs on the RPC executor after AddFriendClickListener queues it. It packs the dialog's userId
 * and loginId, plus a fixed source value, into a Bundle and calls the contact service's addFriend
 * with a callback that reports back to the same dialog.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

final class AddFriendTask implements Runnable {
    final AddFriendClickListener clickListener;

    AddFriendTask(AddFriendClickListener clickListener) {
        this.clickListener = clickListener;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        Bundle paramsBundle = new Bundle();
        // The ids are read when the task runs rather than when it was queued, so any change to the
        // dialog's fields in between is picked up.
        paramsBundle.putString("userId", this.clickListener.dialog.userId);
        paramsBundle.putString("loginId", this.clickListener.dialog.loginId);
        paramsBundle.putString("source", "by_argift_simpleprofile");
        this.clickListener.dialog.contactService.addFriend(paramsBundle, new AddFriendResultCallBack(this));
    }
}
