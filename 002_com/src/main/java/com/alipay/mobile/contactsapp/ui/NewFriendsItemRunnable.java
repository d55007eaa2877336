/*
 * Runs NewFriendsActivity.acceptFriendRequest for the friend captured at construction, so the call
 * can be handed to a thread or executor as a Runnable.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

final class NewFriendsItemRunnable implements Runnable {
    final RecommendationFriend friend;
    final NewFriendsActivity activity;

    NewFriendsItemRunnable(NewFriendsActivity newFriendsActivity, RecommendationFriend recommendationFriend) {
        this.activity = newFriendsActivity;
        this.friend = recommendationFriend;
    }

    public final void run() {
        NewFriendsActivity.acceptFriendRequest(this.activity, this.friend);
    }
}
