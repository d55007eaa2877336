/*
 * Handles the remove button of a recommended-friend row. It records an "ignorePerson" option for
 * the user, then asks SocialFriendsRecommend to drop the friend, passing the row position and the
 * item captured when getView bound the row.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

final class IgnoreClickListener implements View.OnClickListener {
    final FriendUser item;
    final int position;
    final RecommendFriendAdapter adapter;

    IgnoreClickListener(RecommendFriendAdapter recommendFriendAdapter, FriendUser friendUser, int i) {
        this.adapter = recommendFriendAdapter;
        this.item = friendUser;
        this.position = i;
    }

    public final void onClick(View v) {
        this.adapter.recommend.recordOption(this.item.userId, "ignorePerson");
        this.adapter.recommend.ignoreFriend(this.position, this.item);
    }
}
