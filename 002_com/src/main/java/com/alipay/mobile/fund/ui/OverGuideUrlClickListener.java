package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

/**
 * listener for over guide Url click
 * 
 */
final class OverGuideUrlClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    OverGuideUrlClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike the guide URL listener, fundNonBankInfo is not checked, so it must be set before this
        // view is clickable.
        FundCommonUtil.openUrlOrScheme(activity.fundNonBankInfo.overGuideUrl);
    }

}
