package com.alipay.mobile.pubsvc.ui;

import android.view.View;

/**
 * The search button of the follow list's title bar (the left button, or the generic button in
 * subscribe mode): opens the life account search.
 */
final class HeaderClickListener implements View.OnClickListener {
    final FollowListActivity activity;

    HeaderClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        FollowListActivity.startSearchActivity();
    }
}
