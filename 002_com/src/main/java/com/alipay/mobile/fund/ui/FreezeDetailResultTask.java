/*
 * Holds a freeze-detail result until it runs, then passes it to showQueryResult. The isFinishing
 * check drops a late result when the activity is already closing.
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
        if (!this.activity.isFinishing()) {
            this.activity.showQueryResult(this.result);
        }
    }
}
