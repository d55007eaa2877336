/*
 * Shows the transfer-in result screen when the success query RPC finishes. It acts in the finish
 * callback and reads the RPC result stored by the base class.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferInSuccessResult;

final class TransferInSuccessSubscriber extends RpcSubscriber<FundTransferInSuccessResult> {

    final FundTransferAndProfitNormalActivityAdapter adapter;

    final FundTransferInResultActivity resultActivity;

    TransferInSuccessSubscriber(FundTransferAndProfitNormalActivityAdapter adapter,
                                ActivityResponsable activity, FundTransferInResultActivity resultTransferIn) {
        super(activity);

        this.adapter = adapter;
        this.resultActivity = resultTransferIn;
    }

    @Override
    protected final void onFinishEnd() {
        super.onFinishEnd();

        FundTransferInSuccessResult fundTransferInSuccessResult = getRpcResult();
        // A successful result passes its state map, recommend URL, auto transfer-in result and
        // password token creator to the activity. A null or unsuccessful result still shows the
        // plain success state.
        if (fundTransferInSuccessResult != null && fundTransferInSuccessResult.success) {
            resultActivity.showTransferStates(fundTransferInSuccessResult.transferInStateMap, fundTransferInSuccessResult.recommendUrl,
                    fundTransferInSuccessResult.fundAutoTransferInApplyResult, fundTransferInSuccessResult.passwordTokenCreator);
        } else {
            resultActivity.showSuccessState();
        }
    }
}
