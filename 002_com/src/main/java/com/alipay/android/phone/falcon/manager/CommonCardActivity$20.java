/*
 * Dialog click listener that ends the flow after an error. It sets quitFlag and errorQuitFlag,
 * then runs doCallBack and Quit in that order.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.DialogInterface;

class CommonCardActivity$20 implements DialogInterface.OnClickListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$20(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.commonCardActivity.quitFlag = true;
        this.commonCardActivity.errorQuitFlag = true;
        this.commonCardActivity.doCallBack();
        this.commonCardActivity.Quit();
    }
}
