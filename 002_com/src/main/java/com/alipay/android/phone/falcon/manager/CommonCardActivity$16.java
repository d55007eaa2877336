/*
 * Dialog cancel listener with an empty body, so cancelling the dialog leaves the activity state
 * unchanged.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.DialogInterface;

class CommonCardActivity$16 implements DialogInterface.OnCancelListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$16(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onCancel(DialogInterface dialog) {
    }
}
