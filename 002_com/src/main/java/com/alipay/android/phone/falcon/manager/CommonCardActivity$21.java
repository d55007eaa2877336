/*
 * Dialog click listener that closes an error dialog and resumes. It clears dialoging and restarts
 * the camera preview.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.DialogInterface;

class CommonCardActivity$21 implements DialogInterface.OnClickListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$21(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.commonCardActivity.dialoging = false;
        this.commonCardActivity.mCameraManager.startPreview();
        // In manual, pure-manual or shot-view mode, restarting the preview is enough; only
        // automatic mode also starts the next turn and scanning.
        if (this.commonCardActivity.manulTakePiture || this.commonCardActivity.pureManulTakePiture || this.commonCardActivity.showShotView) {
            return;
        }
        this.commonCardActivity.startNextTurn();
        this.commonCardActivity.startScan();
    }
}
