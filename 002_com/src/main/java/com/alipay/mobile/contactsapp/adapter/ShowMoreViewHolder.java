package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * View of the "show more" row (view type 4) of NewFriendsAdapter.
 */
final class ShowMoreViewHolder {
    final NewFriendsAdapter adapter;
    APTextView showMoreView;

    ShowMoreViewHolder(NewFriendsAdapter newFriendsAdapter, byte b) {
        this.adapter = newFriendsAdapter;
    }
}
