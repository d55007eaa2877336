/*
 * Handles the normal fund transfer-in apply outcome on the transfer-in screen. Success moves on to
 * creating a trade with the returned trade number. Failure passes the result to the screen. An
 * exception re-enables confirm after the base handling.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferInResult;

final class FundTransferInApplySubscriber extends RpcSubscriber<FundApplyTransferInResult> {
    final FundTransferInActivity activity;
    final FundTransferAndProfitNormalActivityAdapter adapter;

    FundTransferInApplySubscriber(FundTransferAndProfitNormalActivityAdapter fundTransferAndProfitNormalActivityAdapter, ActivityResponsable activityResponsable, FundTransferInActivity fundTransferInActivity) {
        super(activityResponsable);
        this.adapter = fundTransferAndProfitNormalActivityAdapter;
        this.activity = fundTransferInActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(FundApplyTransferInResult result) {
        this.activity.createTrade(result.tradeNo);
    }

    @Override
    protected final void onFail(FundApplyTransferInResult result) {
        this.activity.onTransferResult(result);
    }

    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        // The family apply subscriber re-enables confirm when no result is held at finish; this
        // one does it in the exception path instead.
        this.activity.enableConfirm();
    }
}
