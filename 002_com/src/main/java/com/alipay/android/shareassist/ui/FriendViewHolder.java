/*
 * Caches the name and avatar views of one inflated friend row, so FriendListAdapter2 can rebind a
 * recycled row without looking its views up again.
 */
package com.alipay.android.shareassist.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
    TextView                   nameView;
    ImageView                  avatarView;
    final WeiboFrindListActivity activity;

    private FriendViewHolder(WeiboFrindListActivity weiboFrindListActivity) {
        activity = weiboFrindListActivity;
    }

    /**
     * The byte argument is ignored and only selects this package-visible constructor over the
     * private one.
     */
    FriendViewHolder(WeiboFrindListActivity weiboFrindListActivity, byte byte1) {
        this(weiboFrindListActivity);
    }
}
