/*
 * Click listener that reads guideUrl from the activity's fundNonBankInfo at click time and hands
 * it to FundCommonUtil.openUrlOrScheme. Because the value is read on each click, a URL updated
 * after the listener is attached is still used.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.fund.util.FundCommonUtil;

/**
 * listener for guideUrl click
 * 
 */
final class GuideUrlClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    GuideUrlClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        // Without fundNonBankInfo or with an empty guideUrl, the click does nothing.
        if (activity.fundNonBankInfo != null && !StringUtils.isEmpty(activity.fundNonBankInfo.guideUrl)) {
            FundCommonUtil.openUrlOrScheme(activity.fundNonBankInfo.guideUrl);
        }
    }

}
