/*
 * Handles a tap on the avatar of a recommended-friend row. The adapter creates a new listener on
 * every bind, so the captured FriendUser is the friend shown at that moment.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

final class HeadClickListener implements View.OnClickListener {
    final FriendUser item;
    final RecommendFriendAdapter adapter;

    HeadClickListener(RecommendFriendAdapter recommendFriendAdapter, FriendUser friendUser) {
        this.adapter = recommendFriendAdapter;
        this.item = friendUser;
    }

    /**
     * Records "clickHead" before handing the friend to openProfile.
     */
    public final void onClick(View v) {
        this.adapter.recommend.recordOption(this.item.userId, "clickHead");
        SocialFriendsRecommend.openProfile(this.item);
    }
}
