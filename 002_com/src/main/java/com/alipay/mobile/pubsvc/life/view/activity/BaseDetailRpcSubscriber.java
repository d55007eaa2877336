/*
 * RPC subscriber for the detail screen: the ActivityResponsable goes to the RpcSubscriber base,
 * and each result is given to the BaseDetailActivity passed at construction.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.publiccore.client.result.OfficialAccountResult;

/**
 * Success and failure both go to showDetailInfoResult, so that handler must accept a result from a failed
 * call.
 */
final class BaseDetailRpcSubscriber extends RpcSubscriber {

    final BaseDetailActivity activity;

    BaseDetailRpcSubscriber(BaseDetailActivity basedetailactivity, ActivityResponsable activityresponsable) {
        super(activityresponsable);
        activity = basedetailactivity;
        
    }

    @Override
    protected final void onFail(Object obj) {
        // The result must be an OfficialAccountResult, or this cast throws ClassCastException; a
        // null passes through the cast unchanged.
        OfficialAccountResult result = (OfficialAccountResult) obj;
        activity.showDetailInfoResult(result);
    }

    @Override
    protected final void onSuccess(Object obj) {
        OfficialAccountResult result = (OfficialAccountResult) obj;
        activity.showDetailInfoResult(result);
    }
}
