/*
 * Click listener for the confirm button. It tracks the click, adding the selected coupon's asset
 * id when a coupon is chosen. It then checks the amount text and calls the activity's doSubmit
 * unless the amount is blank or negative.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.fund.util.FundSpmTracker;

import java.util.HashMap;
import java.util.Map;

final class ConfirmClickListener implements OnClickListener {

    final FundTransferInActivity activity;

    ConfirmClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View v) {
        LoggerFactory.getTraceLogger().info("fund", "confirmBtn clicked");
        if (activity.selectedCoupon != null) {
            Map<String, String> extraParam = new HashMap<String, String>();
            extraParam.put("ob_id", activity.selectedCoupon.assetId);
            extraParam.put("ob_type", "coupon");
            FundSpmTracker.trackClick("a124.b1686.c3229.d4625", extraParam);
        } else {
            FundSpmTracker.trackClickDefault("a124.b1686.c3229.d4625");
        }

        boolean checkTransferFee = true;

        try {
            String amountText = activity.amountInputBox.getEditText().getText().toString();

            // Blank text or a value such as "-1" shows the error toast and blocks submit; "0"
            // passes, since only values below zero are rejected.
            if (StringUtils.isBlank(amountText) || Double.parseDouble(amountText) < 0) {
                activity.toast(activity.getString(R.string.ev_transfer_fee_err_msg), 0);
                checkTransferFee = false;
            }
        } catch (Exception e) {
            // Text such as "abc" makes parseDouble throw NumberFormatException, which is only
            // logged; checkTransferFee stays true, so doSubmit still runs.
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
        }

        if (checkTransferFee) {
            activity.doSubmit();
        }
    }

}
