package com.alipay.android.shareassist.ui;

/**
 * One row of the friend list: the screen name returned when the row is clicked, and the avatar
 * URL.
 */
final class ItemClickListener {
    String name;
    String avatarUrl;
    final WeiboFrindListActivity activity;

    private ItemClickListener(WeiboFrindListActivity weiboFrindListActivity) {
        activity = weiboFrindListActivity;
    }

    /**
     * The byte argument is unused.
     */
    ItemClickListener(WeiboFrindListActivity weiboFrindListActivity, byte byte1) {
        this(weiboFrindListActivity);
    }
}
