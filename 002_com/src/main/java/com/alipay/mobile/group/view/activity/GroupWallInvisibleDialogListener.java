/*
 * Confirm handler for the invisible-wall dialog: it broadcasts float_close_notification locally,
 * then finishes the wall activity reached through the click listener.
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

final class GroupWallInvisibleDialogListener implements DialogInterface.OnClickListener {
    final GroupWallInvisibleClickListener clickListener;

    GroupWallInvisibleDialogListener(GroupWallInvisibleClickListener groupWallInvisibleClickListener) {
        this.clickListener = groupWallInvisibleClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("float_close_notification");
        // LocalBroadcastManager delivers only within this app, so only receivers registered with
        // it for this action see the intent.
        LocalBroadcastManager.getInstance(this.clickListener.activity).sendBroadcast(intent);
        this.clickListener.activity.finish();
    }
}
