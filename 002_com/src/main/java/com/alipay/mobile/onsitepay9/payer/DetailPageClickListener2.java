/*
 * Click handler that records a click view event, then opens the URL stored under "detailPage" in
 * the page's promo rate info.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class DetailPageClickListener2 implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;

    DetailPageClickListener2(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    public final void onClick(View v) {
        BehaviorLogUtils.logClickView(this.activity, "a16.b2256.c4999.1", null);
        // The URL is looked up at click time, so promoRateInfo must be set on pageInfo before the
        // listener can fire.
        ServiceUtil2.openUrl(this.activity.pageInfo.promoRateInfo.getString("detailPage"));
    }
}
