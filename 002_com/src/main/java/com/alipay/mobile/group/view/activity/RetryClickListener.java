/*
 * Click handler for the retry button that calls the activity's joinCommunity again on every tap.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

/**
 * 重试按钮
 */
final class RetryClickListener implements View.OnClickListener {
    final GroupHomeActivity activity;

    RetryClickListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        this.activity.joinCommunity();
    }
}
