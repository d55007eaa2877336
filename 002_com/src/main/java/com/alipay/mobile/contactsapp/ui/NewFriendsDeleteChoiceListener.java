/*
 * Context-menu listener that deletes one friend request when choice 1 is picked; other choices do
 * nothing.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

import java.util.ArrayList;
import java.util.List;

final class NewFriendsDeleteChoiceListener implements ItemChoiceSelectListener {
    final RecommendationFriend friend;
    final NewFriendsActivity activity;

    NewFriendsDeleteChoiceListener(NewFriendsActivity newFriendsActivity, RecommendationFriend recommendationFriend) {
        this.activity = newFriendsActivity;
        this.friend = recommendationFriend;
    }

    public final void onItemClick(int choice) {
        if (choice == 1) {
            // The single userId is wrapped in a one-element list because the DAO delete takes a
            // list. NewFriendsDeleteRunnable runs the delete on the activity's executor.
            List<String> userIds = new ArrayList<>(1);
            userIds.add(this.friend.userId);
            this.activity.getExecutor().execute(new NewFriendsDeleteRunnable(this, userIds));
        }
    }
}
