/*
 * Click handler that opens the order detail URL from the buyer info, then logs a detailed LORREZO
 * click.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class OrderDetailClickListener2 implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;

    OrderDetailClickListener2(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    public final void onClick(View v) {
        // The URL is read from buyerInfo under "orderDetailUrl" at click time, so buyerInfo must
        // be set before the click.
        ServiceUtil2.openUrl(this.activity.pageInfo.buyerInfo.getString("orderDetailUrl"));
        BehaviorLogUtils.logClickDetailed("LORREZO", this.activity, "a13.b1963.c4109.d6172", null, null);
    }
}
