/*
 * Deferred exit for the transfer-in result activity, which runs the superclass exit only if the
 * activity is not already finishing.
 */
package com.alipay.mobile.fund.ui;

final class ResultActivityFinishRunnable implements Runnable {
    final FundTransferInResultActivity_ activity;

    ResultActivityFinishRunnable(FundTransferInResultActivity_ activity2) {
        this.activity = activity2;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            FundTransferInResultActivity_.callSuperExitActivity(this.activity);
        }
    }
}
