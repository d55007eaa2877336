/*
 * Opens the AA payment flow with the trade's amount and trade number when clicked, then logs the
 * click, so the log entry follows the open call.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;

final class PayResultShareClickListener implements OnClickListener {
    final PaySuccessActivity activity;

    PayResultShareClickListener(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    public final void onClick(View view) {
        ShareHelper2.openAAPayment(this.activity.payInfo.amount, this.activity.payInfo.tradeNum);
        BehaviorLogUtils.logClickView(this.activity, "a19.b66.c582.d881", "UC-KB");
    }
}
