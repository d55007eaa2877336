/*
 * Handler that turns delayed messages into H5 rendering calls on the pay success page.
 * MSG_DELAY_OVERLAY calls onDelayRenderOverlayH5 and MSG_DELAY_MERCHANT calls
 * onDelayRenderMerchantDiscountH5.
 */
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
        // Messages with any other what value are ignored after the default handling.
        if (msg.what == PaySuccessActivity.MSG_DELAY_OVERLAY) {
            PaySuccessActivity.onDelayRenderOverlayH5(activity);
        } else if (msg.what == PaySuccessActivity.MSG_DELAY_MERCHANT) {
            PaySuccessActivity.onDelayRenderMerchantDiscountH5(activity);
        }
    }
}
