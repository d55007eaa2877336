/*
 * Dialog button listener that cancels the share through ShareFeedActivity.cancelShare. It ignores
 * which button was pressed, so any button wired to it cancels.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ShareConfirmDialogListener implements OnClickListener {
    final ShareFeedActivity activity;

    ShareConfirmDialogListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ShareFeedActivity.cancelShare(this.activity);
    }
}
