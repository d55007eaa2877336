/*
 * Submit handler for the share screen. It closes the keyboard and the emotion panel, copies the
 * input into the message, and then picks one of three send paths.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialtimelinesdk.utils.PCUtilz;

final class ShareSubmitClickListener implements OnClickListener {
    final ShareFeedActivity activity;

    ShareSubmitClickListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void onClick(View v) {
        // The whole submit is skipped while userEdited is true, so such a click does nothing at
        // all.
        if (!this.activity.userEdited) {
            this.activity.resetEmotionState();
            PCUtilz.hideKeyBoard(this.activity, this.activity.userInput);
            ShareFeedActivity.fillMessageFromInput(this.activity);
            // A media type of 4 goes through prepareAndSend. Otherwise, an actionType of
            // "type_share" shares directly, and anything else is sent to the target.
            if (this.activity.message.mediaObject.type() == 4) {
                this.activity.prepareAndSend();
            } else if (TextUtils.equals(this.activity.actionType, "type_share")) {
                this.activity.shareDirect();
            } else {
                this.activity.sendToTarget();
            }
        }
    }
}
