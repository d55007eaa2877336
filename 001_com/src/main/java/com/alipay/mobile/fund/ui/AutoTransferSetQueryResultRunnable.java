/*
 * Hands a queried auto-transfer setting to the activity's superShowQueryResult on a Runnable,
 * unless the activity is already finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;

final class AutoTransferSetQueryResultRunnable implements Runnable {
    final FundAutoTransferInSetQueryResultPB result;
    final FundAutoTransferBalanceSettingActivity_ activity;

    AutoTransferSetQueryResultRunnable(FundAutoTransferBalanceSettingActivity_ fundAutoTransferBalanceSettingActivity_, FundAutoTransferInSetQueryResultPB fundAutoTransferInSetQueryResultPB) {
        this.activity = fundAutoTransferBalanceSettingActivity_;
        this.result = fundAutoTransferInSetQueryResultPB;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // When the activity is finishing, the result is dropped rather than used to update views
        // that are being torn down; it is neither retried nor stored.
        if (!this.activity.isFinishing()) {
            this.activity.superShowQueryResult(this.result);
        }
    }
}
