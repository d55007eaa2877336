/*
 * Routes delayed messages to the activity: the overlay code and the merchant discount code each
 * trigger the matching H5 render step, and any other code is ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;

final class PaySuccessHandler extends Handler {
    final PaySuccessActivity activity;

    PaySuccessHandler(PaySuccessActivity activity) {
        // The no-argument Handler constructor binds to the looper of the thread that creates this
        // handler, so messages are handled on that thread.
        super();
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == PaySuccessActivity.MSG_DELAY_OVERLAY) {
            PaySuccessActivity.onDelayRenderOverlayH5(activity);
        } else if (msg.what == PaySuccessActivity.MSG_DELAY_MERCHANT) {
            PaySuccessActivity.onDelayRenderMerchantDiscountH5(activity);
        }
    }
}
