/*
 * Shows the family transfer-in result screen from the outcome query. A successful query renders
 * the state map from the result. A failed query, or an exception after the base handling, falls
 * back to the plain success state.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferInSucResult;

final class FamilyTransferInSuccessSubscriber extends RpcSubscriber<FamilyYebTransferInSucResult> {
    final FundTransferInResultActivity activity;
    final FundTransferAndProfitFamilyActivityAdapter adapter;

    FamilyTransferInSuccessSubscriber(FundTransferAndProfitFamilyActivityAdapter fundTransferAndProfitFamilyActivityAdapter, ActivityResponsable activityResponsable, FundTransferInResultActivity fundTransferInResultActivity) {
        super(activityResponsable);
        this.adapter = fundTransferAndProfitFamilyActivityAdapter;
        this.activity = fundTransferInResultActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(FamilyYebTransferInSucResult result) {
        FamilyYebTransferInSucResult resultPB = result;
        LoggerFactory.getTraceLogger().debug("fund_transfer_in_and_profit_rpc", "rpc.onSuccess");
        // The three trailing nulls fill the slots that the normal transfer flow fills with its
        // recommend URL, auto-transfer apply result and password token source. Here only the state
        // map comes from the family result.
        this.activity.showTransferStates(resultPB.transferInStateMap, null, null, null);
    }

    @Override
    protected final void onFail(FamilyYebTransferInSucResult result) {
        this.activity.showSuccessState();
    }

    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        // The base exception handler runs first; the screen then still moves to the success state
        // rather than staying on an error.
        this.activity.showSuccessState();
    }
}
