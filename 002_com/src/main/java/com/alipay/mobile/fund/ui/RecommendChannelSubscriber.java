/*
 * RPC subscriber for the recommend-channel query. Both callbacks cast the response to
 * QueryRecommendChannelInfoResult and let the base RpcSubscriber handle it first. A failure then
 * goes to the activity's handleChannelQueryError, and a success goes to onChannelInfoResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class RecommendChannelSubscriber extends RpcSubscriber {

    final FundTransferInActivity activity;

    RecommendChannelSubscriber(FundTransferInActivity activity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * call when callback fail
     */
    @Override
    protected final void onFail(Object parameter) {
         // The failure parameter is cast as well, so a failure object of another type throws
         // ClassCastException before the activity is told.
         QueryRecommendChannelInfoResult aResult = (QueryRecommendChannelInfoResult) parameter;
         super.onFail(aResult);
         activity.handleChannelQueryError(aResult);
    }
    
    /**
     * call when callback success
     */
    @Override
    protected final void onSuccess(Object parameter) {
        QueryRecommendChannelInfoResult aResult = (QueryRecommendChannelInfoResult) parameter;
        super.onSuccess(aResult);
        activity.onChannelInfoResult(aResult);
    }
}
