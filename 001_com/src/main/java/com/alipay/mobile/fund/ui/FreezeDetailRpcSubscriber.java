/*
 * Subscriber for the freeze-detail RPC that forwards a successful result to the activity's
 * handleQueryResult, the same method FreezeDetailResultTask calls.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;

final class FreezeDetailRpcSubscriber extends RpcSubscriber<FundFreezeDetailQueryResult> {
    final FundFreezeDetailAcitvity activity;

    FreezeDetailRpcSubscriber(FundFreezeDetailAcitvity fundFreezeDetailAcitvity, ActivityResponsable activityResponsable) {
        // The ActivityResponsable goes to the RpcSubscriber base class. Only onSuccess is
        // overridden here, so other outcomes are left to that base class.
        super(activityResponsable);
        this.activity = fundFreezeDetailAcitvity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected final void onSuccess(FundFreezeDetailQueryResult fundFreezeDetailQueryResult) {
        this.activity.handleQueryResult(fundFreezeDetailQueryResult);
    }
}
