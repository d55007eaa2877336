package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * View of a section title row (view types 2 and 3) of NewFriendsAdapter.
 */
final class TitleViewHolder2 {
    final NewFriendsAdapter adapter;
    APTextView titleView;

    TitleViewHolder2(NewFriendsAdapter newFriendsAdapter, byte b) {
        this.adapter = newFriendsAdapter;
    }
}
