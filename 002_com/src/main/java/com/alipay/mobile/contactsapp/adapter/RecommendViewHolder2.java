package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Views of one recommended-person row (view type 1) of NewFriendsAdapter.
 */
final class RecommendViewHolder2 {
    final NewFriendsAdapter adapter;
    View itemView;
    APImageView headImage;
    APTextView nameView;
    APTextView descView;
    APTextView phoneNameView;
    View addFriendButton;
    APImageView realNameIcon;
    APTextView requestSentTips;
    View sendMessageButton;

    RecommendViewHolder2(NewFriendsAdapter newFriendsAdapter, byte b) {
        this.adapter = newFriendsAdapter;
    }
}
