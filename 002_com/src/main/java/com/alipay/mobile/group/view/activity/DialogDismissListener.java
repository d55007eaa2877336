/*
 * Whenever the dialog it is attached to is dismissed, by a button, the back key or code, it clears
 * the activity's dialog-showing state.
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final GroupFeedDetailActivity activity;

    DialogDismissListener(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        GroupFeedDetailActivity.clearDialogShowing(this.activity);
    }
}
