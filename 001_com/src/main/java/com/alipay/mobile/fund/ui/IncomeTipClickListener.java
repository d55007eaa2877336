/*
 * Click listener bound to one home-info result. A click opens the scheme of that result's income
 * tip.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

final class IncomeTipClickListener implements View.OnClickListener {
    final FundMainNewActivity activity;
    final FundHomeInfoV99ResultPB homeInfo;

    IncomeTipClickListener(FundMainNewActivity fundMainNewActivity, FundHomeInfoV99ResultPB fundHomeInfoV99ResultPB) {
        this.activity = fundMainNewActivity;
        this.homeInfo = fundHomeInfoV99ResultPB;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // The scheme is read at click time, so homeInfo and its incomeTip must be non-null when
        // the click happens.
        FundCommonUtil.openUrlOrScheme(this.homeInfo.incomeTip.scheme);
    }
}
