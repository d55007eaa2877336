/*
 * Marks one friend's entry read in the recommendation friend DAO. It uses the userId of the
 * RecommendationFriend captured when the runnable was built.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

final class NewFriendsMarkReadRunnable implements Runnable {
    final RecommendationFriend friend;
    final NewFriendsActivity activity;

    NewFriendsMarkReadRunnable(NewFriendsActivity newFriendsActivity, RecommendationFriend recommendationFriend) {
        this.activity = newFriendsActivity;
        this.friend = recommendationFriend;
    }

    public final void run() {
        this.activity.recommendationFriendDao.markRead(this.friend.userId);
    }
}
