/*
 * Handles the option button of a recommended-friend row according to the row's relation code.
 * Codes 0 and 3 record an "addFriend" option, refresh the list and send an add-friend request.
 * Code 2 opens a scheme URI built from the user's id and account. Code 1 and any other code do
 * nothing.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.utils.RecommendOptionUtils;

final class AddChatClickListener implements View.OnClickListener {
    final FriendUser item;
    final RecommendFriendAdapter adapter;

    AddChatClickListener(RecommendFriendAdapter recommendFriendAdapter, FriendUser friendUser) {
        this.adapter = recommendFriendAdapter;
        this.item = friendUser;
    }

    public final void onClick(View v) {
        switch (this.item.relation) {
            case 0:
            case 3:
                // Code 3 is reset to 0 before the refresh, so the row redraws through the
                // adapter's code-0 branch. That branch shows the sent state once getContactService
                // reports the uid as requested.
                this.item.relation = 0;
                this.adapter.recommend.recordOption(this.item.userId, "addFriend");
                this.adapter.recommend.adapter.notifyDataSetChanged();
                RecommendOptionUtils.getsInstance().addFriend(this.item.userId, this.item.alipayAccount);
                return;
            case 1:
            default:
                return;
            case 2:
                this.adapter.recommend.schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000167&tUserType=1&targetAppId=back&tUserId=" + this.item.userId + "&tLoginId=" + this.item.alipayAccount));
                return;
        }
    }
}
