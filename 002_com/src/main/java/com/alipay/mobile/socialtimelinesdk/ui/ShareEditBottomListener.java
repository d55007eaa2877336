/*
 * Connects the share screen's bottom bar to its emotion helper. Keyboard changes and bottom-bar
 * clicks are passed straight through.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;

import com.alipay.mobile.socialtimelinesdk.utils.PCEditBottomUtil;

final class ShareEditBottomListener implements PCEditBottomUtil.EventListener {
    final ShareFeedActivity activity;

    ShareEditBottomListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void onKeyboardStateChange(int state) {
        this.activity.emotionMotionUtil.onKeyboardShown(state);
    }

    public final void onEditBottomClick() {
        this.activity.emotionMotionUtil.onKeyboardHidden();
    }

    public final void onViewClick(View v) {
        // Only the emotion view reacts. Clicks on any other bottom-bar view are ignored here.
        if (v == this.activity.operationBar.getEmotionView()) {
            this.activity.emotionMotionUtil.toggleEmotionPanel();
        }
    }
}
