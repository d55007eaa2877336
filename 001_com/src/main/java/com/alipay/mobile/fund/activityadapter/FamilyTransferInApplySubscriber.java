/*
 * Handles the outcome of the family transfer-in apply call on the transfer-in screen. A successful
 * apply moves on to creating the trade with the returned trade number. A failed one hands the
 * whole result to the screen. When no result is held at the end, the confirm control is turned
 * back on.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferInResult;

final class FamilyTransferInApplySubscriber extends RpcSubscriber<FamilyYebApplyTransferInResult> {
    final FundTransferInActivity activity;
    final FundTransferAndProfitFamilyActivityAdapter adapter;

    FamilyTransferInApplySubscriber(FundTransferAndProfitFamilyActivityAdapter fundTransferAndProfitFamilyActivityAdapter, ActivityResponsable activityResponsable, FundTransferInActivity fundTransferInActivity) {
        super(activityResponsable);
        this.adapter = fundTransferAndProfitFamilyActivityAdapter;
        this.activity = fundTransferInActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(FamilyYebApplyTransferInResult result) {
        // The trade number is passed on as the result carries it; a null number is not checked
        // here.
        this.activity.createTrade(result.tradeNo);
    }

    @Override
    protected final void onFail(FamilyYebApplyTransferInResult result) {
        // The screen decides what to show from the failed result itself.
        this.activity.onTransferResult(result);
    }

    @Override
    protected final void onFinishEnd() {
        // Confirm is re-enabled only when no result is held. When a result exists, the success or
        // fail handler has already handed it to the screen, so confirm is left alone here.
        FamilyYebApplyTransferInResult result = getRpcResult();
        if (result == null) {
            this.activity.enableConfirm();
        }
    }
}
