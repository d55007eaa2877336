/*
 * Dispatches delayed render messages for LorrezoPaySuccessActivity. The overlay message triggers
 * onDelayRenderOverlayH5, the equity message triggers onDelayRenderConsumerEquityH5, and any other
 * what value is ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Handler;
import android.os.Message;

final class LorrezoMessageHandler extends Handler {
    final LorrezoPaySuccessActivity activity;

    LorrezoMessageHandler(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == LorrezoPaySuccessActivity.MSG_OVERLAY_RENDER) {
            this.activity.onDelayRenderOverlayH5();
        } else if (message.what == LorrezoPaySuccessActivity.MSG_EQUITY_RENDER) {
            this.activity.onDelayRenderConsumerEquityH5();
        }
    }
}
