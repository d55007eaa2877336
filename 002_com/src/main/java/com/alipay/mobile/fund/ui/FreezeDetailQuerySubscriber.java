/*
 * Passes the freeze-detail query result to FundFreezeDetailAcitvity's handleQueryResult. Only
 * onSuccess is overridden, so failures go through the RpcSubscriber base alone.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;

final class FreezeDetailQuerySubscriber extends RpcSubscriber {
    final FundFreezeDetailAcitvity activity;

    FreezeDetailQuerySubscriber(FundFreezeDetailAcitvity fundFreezeDetailAcitvity, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.activity = fundFreezeDetailAcitvity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        // The cast and the hand-off do no null check. The activity receives whatever the call
        // returned, including null.
        FundFreezeDetailQueryResult fundFreezeDetailQueryResult = (FundFreezeDetailQueryResult) obj;
        this.activity.handleQueryResult(fundFreezeDetailQueryResult);
    }
}
