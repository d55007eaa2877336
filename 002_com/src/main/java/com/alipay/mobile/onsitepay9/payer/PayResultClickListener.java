/*
 * Both values are read from the activity's pageInfo on each click rather than stored in the
 * listener. The LORREZO click log follows the open call, so it is skipped if that call throws.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;

/**
 * Opens the AA payment page for this amountText and tradeNum, then logs the click.
 */
final class PayResultClickListener implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;

    PayResultClickListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    public final void onClick(View v) {
        ShareHelper2.openAAPayment(this.activity.pageInfo.amountText, this.activity.pageInfo.tradeNum);
        BehaviorLogUtils.logClickDetailed("LORREZO", this.activity, "a13.b1963.c4097.d6157", null, null);
    }
}
