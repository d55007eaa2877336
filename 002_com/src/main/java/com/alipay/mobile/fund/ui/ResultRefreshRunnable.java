/*
 * Deferred call that shows the success state on the transfer-in result activity, skipped when the
 * activity is already finishing.
 */
package com.alipay.mobile.fund.ui;

final class ResultRefreshRunnable implements Runnable {
    final FundTransferInResultActivity_ activity;

    ResultRefreshRunnable(FundTransferInResultActivity_ activity2) {
        this.activity = activity2;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            FundTransferInResultActivity_.callSuperShowSuccessState(this.activity);
        }
    }
}
