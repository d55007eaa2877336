/*
 * Confirm handler for the back button's first-exit hint: it dismisses the dialog and runs
 * onBackPressed, which leaves the page without calling stopSharing.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.content.DialogInterface;

final class QuitConfirmListener implements DialogInterface.OnClickListener {
    final ShareLocationActivity activity;
    
    QuitConfirmListener(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
