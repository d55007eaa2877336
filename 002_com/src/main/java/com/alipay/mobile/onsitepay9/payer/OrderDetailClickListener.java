/*
 * Click listener for the pay success page that opens the order detail link taken from the page
 * info's extInfo and then logs the click.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class OrderDetailClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    OrderDetailClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // orderDetailUrl is read at click time, so the current extInfo value is used rather than
        // one captured at construction.
        ServiceUtil2.openUrl(activity.pageInfo.extInfo.getString("orderDetailUrl")); // 跳转
        BehaviorLogUtils.logClickView(activity, "a19.b66.c582.d886", "UC-KB"); // SPM
    }
}
