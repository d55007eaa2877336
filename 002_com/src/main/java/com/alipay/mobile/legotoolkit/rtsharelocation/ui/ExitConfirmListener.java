/*
 * Confirm handler for the locating-timeout alert: it dismisses the dialog, ends sharing by
 * stopping updates and notifying the callback, and closes the page.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.content.DialogInterface;

// listener classes:
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ShareLocationActivity activity;
    
    ExitConfirmListener(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.stopSharing();
        activity.finish();
    }
}
