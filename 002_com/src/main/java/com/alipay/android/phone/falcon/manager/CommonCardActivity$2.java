/*
 * Handler for upload results. For every message it dismisses the progress dialog, clears
 * uploading, shows mImageButton1 and cancels upLoadCalcTask, then dispatches on the status code to
 * one RPC handler.
 */
package com.alipay.android.phone.falcon.manager;

import android.os.Handler;
import android.os.Message;

class CommonCardActivity$2 extends Handler {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$2(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.commonCardActivity.dismissProgressDialog();
        this.commonCardActivity.uploading = false;
        this.commonCardActivity.mImageButton1.setVisibility(0);
        // The pending upload timer task is cancelled once a result arrives, whatever the code.
        if (this.commonCardActivity.upLoadCalcTask != null) {
            this.commonCardActivity.upLoadCalcTask.cancel();
        }
        // Codes 1802 to 1806 and 1808 go to the service-null, business-timeout, response-fail,
        // caught-failure, success and no-network handlers; any other code, such as 1807, gets only
        // the common cleanup above.
        switch (msg.what) {
            case 1802:
                this.commonCardActivity.handleRPC_Service_Null();
                break;
            case 1803:
                this.commonCardActivity.handleRPC_BizOverTime();
                break;
            case 1804:
                this.commonCardActivity.handleRPC_Response_Fail();
                break;
            case 1805:
                this.commonCardActivity.handleRPC_Fail_Catch();
                break;
            case 1806:
                this.commonCardActivity.handleRPC_Success();
                break;
            case 1808:
                this.commonCardActivity.handleRPC_networkNoAvailable();
                break;
        }
        super.handleMessage(msg);
    }
}
