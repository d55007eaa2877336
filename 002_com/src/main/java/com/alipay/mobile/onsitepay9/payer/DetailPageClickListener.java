/*
 * Opens the trade detail page when its view is clicked, logging the click first.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class DetailPageClickListener implements OnClickListener {
    final PaySuccessActivity activity;

    DetailPageClickListener(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    public final void onClick(View view) {
        BehaviorLogUtils.logClickView(this.activity, "a16.b2256.c4999.1", null);
        // The URL is looked up under "detailPage" in the pay info's extra data on each click, so
        // it follows the latest value stored there.
        ServiceUtil2.openUrl(this.activity.payInfo.extInfo.getString("detailPage"));
    }
}
