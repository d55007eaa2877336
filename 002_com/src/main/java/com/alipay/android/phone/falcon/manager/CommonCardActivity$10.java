/*
 * Positive-button listener for a pop dialog. It restarts the third timer, starts the next turn and
 * scanning, then clears the dialog flag and the face-check state.
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog;

class CommonCardActivity$10 implements APNormalPopDialog.OnClickPositiveListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$10(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick() {
        this.commonCardActivity.timeBegin3 = System.currentTimeMillis();
        this.commonCardActivity.overTime3 = false;
        this.commonCardActivity.startNextTurn();
        this.commonCardActivity.startScan();
        this.commonCardActivity.dialoging = false;
        // Zeroing faceNotPassNum and clearing hasOverNum lets the background face check run again,
        // up to its round threshold.
        this.commonCardActivity.faceNotPassNum = 0;
        this.commonCardActivity.facePass = false;
        this.commonCardActivity.hasOverNum = false;
    }
}
