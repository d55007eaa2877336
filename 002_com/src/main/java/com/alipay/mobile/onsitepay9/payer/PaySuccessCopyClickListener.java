/*
 * Click listener for the pay success page that opens the held text as a URL and logs a click with
 * its own SPM code.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class PaySuccessCopyClickListener implements View.OnClickListener {
    final String text;
    final PaySuccessActivity activity;

    PaySuccessCopyClickListener(PaySuccessActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ServiceUtil2.openUrl(text);
        // This logs through logClickView with the UC-KB tag, not the detailed click logger.
        BehaviorLogUtils.logClickView(activity, "a19.b66.c582.d885", "UC-KB"); // SPM
    }
}
