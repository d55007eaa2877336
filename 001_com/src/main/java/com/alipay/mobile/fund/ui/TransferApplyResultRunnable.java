/*
 * Passes a captured apply result to the list activity's showRuleList when run, and does nothing if
 * the activity is finishing by the time the runnable executes.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

final class TransferApplyResultRunnable implements Runnable {
    private final FundAutoTransferOutListActivity_ activity;
    private final FundAutoTransferOutApplyResult result;

    TransferApplyResultRunnable(FundAutoTransferOutListActivity_ activity,
            FundAutoTransferOutApplyResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.showRuleList(result);
        }
    }
}
