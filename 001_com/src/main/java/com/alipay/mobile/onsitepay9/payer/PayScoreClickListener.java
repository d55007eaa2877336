/*
 * Handles a tap on the score entry. It logs the click twice, once with the trade number through
 * logClick and once as a click event, then passes a fixed app-start scheme to
 * AppServices.processScheme.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class PayScoreClickListener implements View.OnClickListener {

    PayScoreClickListener(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View v) {
        String activityId = "UC-DMF-20160413-5";
        String behaviour = "ospClickScore";
        // The trade number is read from payInfo at the moment of the click, not when the listener
        // is built.
        BehaviorTracker.logClick(activityId, behaviour, activity.payInfo.tradeNum, "-", "-");
        BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d880", "UC-KB");
        AppServices.processScheme("alipays://platformapi/startapp?appId=20000160");
    }

    private final PaySuccessActivity activity;
}
