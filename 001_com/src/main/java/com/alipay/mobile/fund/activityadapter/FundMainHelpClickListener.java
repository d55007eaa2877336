/*
 * Logs a click with a fixed event id, then opens a scene through FundCommonUtil.openSceneRouter
 * when the view it is attached to is tapped.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.BurryLogUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;

public final class FundMainHelpClickListener implements View.OnClickListener {
    final FundMainActivityAdapter adapter;

    public FundMainHelpClickListener(FundMainActivityAdapter adapter) {
        this.adapter = adapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // Logging happens first, so the click is recorded even if opening the scene fails.
        BurryLogUtil.logClick("a124.b1661.c3122.d4616");
        FundCommonUtil.openSceneRouter("app_yeb_a");
    }
}
