/*
 * Negative-button listener for a pop dialog. It flags that the user chose to take a picture,
 * clears the third timer, starts the next turn and marks the dialog closed; unlike the positive
 * path, it does not call startScan.
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog;

class CommonCardActivity$11 implements APNormalPopDialog.OnClickNegativeListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$11(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick() {
        this.commonCardActivity.chooseTakePic = true;
        this.commonCardActivity.overTime3 = false;
        this.commonCardActivity.timeBegin3 = 0;
        this.commonCardActivity.startNextTurn();
        this.commonCardActivity.dialoging = false;
    }
}
