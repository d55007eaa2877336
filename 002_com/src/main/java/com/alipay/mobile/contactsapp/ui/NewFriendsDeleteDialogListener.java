package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

final class NewFriendsDeleteDialogListener implements OnClickListener {
    final RecommendationFriend friend;
    final NewFriendsActivity activity;

    NewFriendsDeleteDialogListener(NewFriendsActivity newFriendsActivity, RecommendationFriend recommendationFriend) {
        this.activity = newFriendsActivity;
        this.friend = recommendationFriend;
    }

    /**
     * The button index is ignored: any button reaching here runs deleteFriendRequest for this friend on the
     * executor.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.getExecutor().execute(new NewFriendsUserRunnable(this));
    }
}
