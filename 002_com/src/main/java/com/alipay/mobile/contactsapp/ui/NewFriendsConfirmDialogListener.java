/*
 * Dialog button listener that moves the add-friend work off the UI thread. It queues
 * NewFriendsConfirmRunnable on the activity's executor for the friend it was created with.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

final class NewFriendsConfirmDialogListener implements OnClickListener {
    /**
     * NewFriendsConfirmRunnable reads the friend and the activity later through this listener, so
     * both are kept as fields.
     */
    final RecommendationFriend friend;
    final NewFriendsActivity activity;

    NewFriendsConfirmDialogListener(NewFriendsActivity newFriendsActivity, RecommendationFriend recommendationFriend) {
        this.activity = newFriendsActivity;
        this.friend = recommendationFriend;
    }

    /**
     * The button index is ignored: any button reaching here runs addFriendByMobileChat on the
     * executor.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.getExecutor().execute(new NewFriendsConfirmRunnable(this));
    }
}
