/*
 * Handler that acts only on message code 1: it shows the network transfer error dialog, clears
 * uploading and shows mImageButton1 again; other codes are ignored.
 */
package com.alipay.android.phone.falcon.manager;

import android.os.Handler;
import android.os.Message;

class CommonCardActivity$19 extends Handler {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$19(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (1 == msg.what) {
            this.commonCardActivity.DioalogShow(TextTips.netWorkTransErrorTip);
            this.commonCardActivity.uploading = false;
            this.commonCardActivity.mImageButton1.setVisibility(0);
        }
    }
}
