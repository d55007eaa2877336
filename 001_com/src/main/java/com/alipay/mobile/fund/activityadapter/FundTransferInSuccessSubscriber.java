/*
 * Shows the normal fund transfer-in result screen once the outcome query ends. The success and
 * fail handlers do nothing; all the work is in the finish callback, which reads the held result
 * and picks the view.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferInSuccessResult;

final class FundTransferInSuccessSubscriber extends RpcSubscriber<FundTransferInSuccessResult> {
    final FundTransferInResultActivity activity;
    final FundTransferAndProfitNormalActivityAdapter adapter;

    FundTransferInSuccessSubscriber(FundTransferAndProfitNormalActivityAdapter fundTransferAndProfitNormalActivityAdapter, ActivityResponsable activityResponsable, FundTransferInResultActivity fundTransferInResultActivity) {
        super(activityResponsable);
        this.adapter = fundTransferAndProfitNormalActivityAdapter;
        this.activity = fundTransferInResultActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Nothing happens here; onFinishEnd handles both outcomes from the held result.
     */
    @Override
    protected final void onSuccess(FundTransferInSuccessResult result) {
    }

    @Override
    protected final void onFail(FundTransferInSuccessResult result) {
    }

    @Override
    protected final void onFinishEnd() {
        FundTransferInSuccessResult resultPB = getRpcResult();
        // Falls back to the plain success state when there is no result or its success flag is
        // false. For example, a result with success set to true passes on its state map, recommend
        // URL, auto-transfer apply result and password token source.
        if (resultPB == null || !resultPB.success) {
            this.activity.showSuccessState();
        } else {
            this.activity.showTransferStates(resultPB.transferInStateMap, resultPB.recommendUrl, resultPB.fundAutoTransferInApplyResult, resultPB.passwordTokenCreator);
        }
    }
}
