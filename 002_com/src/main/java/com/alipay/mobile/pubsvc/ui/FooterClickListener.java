/*
 * Forwards a footer tap on the follow list to the activity's static toggleFrequentlyAllMode,
 * ignoring the tapped view.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
    final FollowListActivity activity;

    FooterClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        FollowListActivity.toggleFrequentlyAllMode();
    }
}
