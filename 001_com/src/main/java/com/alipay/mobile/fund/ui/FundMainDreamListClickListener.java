/*
 * Logs a click with a fixed tracking code, then opens the activity's wishDefaultUrl, or a
 * hard-coded scheme URL when that field is unset.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.BurryLogUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class FundMainDreamListClickListener implements View.OnClickListener {
    final FundMainNewActivity_ activity;

    FundMainDreamListClickListener(FundMainNewActivity_ fundMainNewActivity_) {
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // The activity given at construction is read here through its FundMainNewActivity type,
        // which owns wishDefaultUrl.
        FundMainNewActivity fundMainNewActivity = this.activity;
        BurryLogUtil.logClick("a124.b1661.c3222.d4615");
        // TextUtils.isEmpty treats both null and "" as unset, so either case falls through to the
        // fixed scheme.
        if (!TextUtils.isEmpty(fundMainNewActivity.wishDefaultUrl)) {
            FundCommonUtil.openUrlOrScheme(fundMainNewActivity.wishDefaultUrl);
        } else {
            FundCommonUtil.openUrlOrScheme("alipays://platformapi/startapp?appId=20000981&url=%2Fwww%2Fdream-list.html");
        }
    }
}
