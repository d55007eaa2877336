/*
 * On tap, passes the activity's payment amount and trade number to ShareHelper.launchAaPay, then
 * logs a click event. Both values are read from payInfo at click time, not when the listener is
 * created.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.ShareHelper;

final class PaySuccessTrackClickListener implements View.OnClickListener {
	PaySuccessTrackClickListener(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        ShareHelper.launchAaPay(activity.payInfo.amount, activity.payInfo.tradeNum);
        BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d881", "UC-KB");
    }

    private final PaySuccessActivity activity;
}
