/*
 * Runnable that carries one freeze-detail query result to the activity so it can be posted and run
 * later. When run, it hands the stored result to handleQueryResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;

final class FreezeDetailResultTask implements Runnable {
    final FundFreezeDetailAcitvity_ activity;
    final FundFreezeDetailQueryResult result;

    FreezeDetailResultTask(FundFreezeDetailAcitvity_ fundFreezeDetailAcitvity_, FundFreezeDetailQueryResult fundFreezeDetailQueryResult) {
        this.activity = fundFreezeDetailAcitvity_;
        this.result = fundFreezeDetailQueryResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        // Skipped once the activity is finishing, so a late result never updates a closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.handleQueryResult(this.result);
        }
    }
}
