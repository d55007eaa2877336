/*
 * Holder that caches a friend row's icon, name and description views along with the owning
 * FriendItemView. Divider handling comes from BaseHolder.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class FriendSuggestHolder extends BaseHolder {
    final FriendItemView adapter;
    APImageView icon;
    APTextView name;
    APTextView desc;

    public FriendSuggestHolder(FriendItemView adapter, View footer) {
        super(footer);
        this.adapter = adapter;
    }
}
