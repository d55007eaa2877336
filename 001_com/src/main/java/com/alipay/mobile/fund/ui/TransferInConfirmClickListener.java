/*
 * Click listener for the confirm button. It validates the entered amount, then either confirms the
 * transfer-in directly or first prepares large-amount signing.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class TransferInConfirmClickListener implements OnClickListener {
    final FundTransferInActivity activity;

    TransferInConfirmClickListener(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        LoggerFactory.getTraceLogger().info("fund", "confirmBtn clicked");
        FundTransferInActivity.logClick("confirmButton");
        try {
            // Blank or negative input is rejected with a toast; for example, "-1" fails and "0"
            // passes.
            if (StringUtils.isBlank(this.activity.transferFeeInput.getInputedText()) || Double.parseDouble(this.activity.transferFeeInput.getInputedText()) < 0.0d) {
                this.activity.toast(this.activity.getString(R.string.ev_transfer_fee_err_msg), 0);
                return;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
            this.activity.toast(this.activity.getString(R.string.ev_transfer_fee_err_msg), 0);
            return;
        }
        // Signing is prepared only when the input is over the limit and large amounts are not
        // blocked; otherwise the transfer is confirmed directly.
        if (this.activity.isLargeAmountBlocked() || !this.activity.isInputOverLimit()) {
            this.activity.confirmTransferIn();
        } else {
            this.activity.prepareLargeAmountSign();
        }
    }
}
