/*
 * On dismissal, detaches the dim mask from the activity's content frame and clears the dialog's
 * view references, so a later show adds no mask and refreshDialog no longer touches the grid.
 */
package com.alipay.mobile.common.share.widget;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final CommonShareDialog dialog;

    DismissListener(CommonShareDialog commonShareDialog) {
        this.dialog = commonShareDialog;
    }

    public void onDismiss(DialogInterface dialog2) {
        if (this.dialog.contentFrame != null) {
            this.dialog.contentFrame.removeView(this.dialog.maskView);
        }
        this.dialog.maskView = null;
        this.dialog.gridView = null;
        this.dialog.mainLayout = null;
        this.dialog.contentFrame = null;
    }
}
