package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

/**
 * Posted work that passes an apply result to showRules.
 */
final class ApplyResultRunnable
    implements Runnable {
    final FundAutoTransferInApplyResult result;

    final FundAutoTransferInListActivity_ activity;

    ApplyResultRunnable(FundAutoTransferInListActivity_ fundautotransferinlistactivity_, FundAutoTransferInApplyResult fundautotransferinapplyresult) {
        super();
        activity = fundautotransferinlistactivity_;
        result = fundautotransferinapplyresult;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        // Dropped if the activity is already finishing, so the result is never applied to a
        // closing screen.
        if (!activity.isFinishing())
            activity.showRules(result);
    }
}
