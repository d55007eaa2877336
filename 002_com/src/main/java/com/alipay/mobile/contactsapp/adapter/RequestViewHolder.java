package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Views of one friend-request row (view type 0) of NewFriendsAdapter.
 */
final class RequestViewHolder {
    final NewFriendsAdapter adapter;
    APRelativeLayout itemLayout;
    APImageView icon;
    APTextView nameView;
    APTextView fromView;
    APTextView operationButton;
    APTextView statusView;
    APTextView realNameView;
    APImageView realNameIcon;
    APTextView ctuWarningView;
    APTextView phoneNameView;

    RequestViewHolder(NewFriendsAdapter newFriendsAdapter, byte b) {
        this.adapter = newFriendsAdapter;
    }
}
