package com.alipay.mobile.pubsvc.ui;

import android.view.View;

/**
 * Header taps flip frequently/all mode, the same toggle the footer uses.
 */
final class HeaderClickListener implements View.OnClickListener {
    final FollowListActivity activity;

    HeaderClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        FollowListActivity.toggleFrequentlyAllMode();
    }
}
