/*
 * Click handler that logs two click events, one tagged with the activity's trade number and one
 * with a view id for the activity, then opens the URL it was built with.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class ScoreClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;
    final String url;

    ScoreClickListener(PaySuccessActivity paySuccessActivity, String str) {
        this.activity = paySuccessActivity;
        this.url = str;
    }

    public final void onClick(View view) {
        BehaviorLogUtils.logClick("UC-DMF-20160413-5", "ospClickScore", this.activity.payInfo.tradeNum, "-", "-");
        BehaviorLogUtils.logClickView(this.activity, "a19.b66.c582.d880", "UC-KB");
        ServiceUtil2.openUrl(this.url);
    }
}
