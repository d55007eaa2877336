/*
 * Click listener for the share screen. It hides the keyboard for the user input and then resets
 * the emotion state, so neither the keyboard nor the emotion panel stays open.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialtimelinesdk.utils.PCUtilz;

final class ShareHideKeyboardClickListener implements OnClickListener {
    final ShareFeedActivity activity;

    ShareHideKeyboardClickListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void onClick(View v) {
        PCUtilz.hideKeyBoard(this.activity, this.activity.userInput);
        this.activity.resetEmotionState();
    }
}
