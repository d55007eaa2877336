package com.alipay.mobile.onsitepay9.payer;

import android.os.Handler;
import android.os.Message;

final class PaySuccessMessageHandler extends Handler {
    final PaySuccessActivity activity;

    PaySuccessMessageHandler(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other what values are ignored. Work runs on the looper of the thread that created this
        // handler.
        if (msg.what == PaySuccessActivity.MSG_RENDER_OVERLAY) {
            PaySuccessActivity.access$8600(activity);
        } else if (msg.what == PaySuccessActivity.MSG_RENDER_MERCHANT) {
            PaySuccessActivity.access$9300(activity);
        }
    }
}
