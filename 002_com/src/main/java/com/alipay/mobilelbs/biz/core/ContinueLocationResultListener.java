package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.util.LbsUtil;

/**
 * Receives every update of one continuous-location session and hands it to the caller's listener
 * of the task, on the request's callback handler.
 */
public final class ContinueLocationResultListener implements OnceResultListener {
    final OnceLocationTask task;

    public ContinueLocationResultListener(OnceLocationTask task) {
        this.task = task;
    }

    /**
     * An update without a location is passed on as error -2, as for a once-location.
     */
    @Override // com.alipay.mobilelbs.biz.core.OnceResultListener
    public final void onResult(LocationResultHolder locationResultHolder) {
        LBSLocation location = locationResultHolder == null ? null : locationResultHolder.location;
        if (location == null) {
            LbsUtil.notifyLocationFailed(this.task.request.getmCallBackHandler(), this.task.listener, LbsUtil.buildErrorResultFromCode(-2));
            return;
        }
        LbsUtil.notifyLocationUpdate(this.task.request.getmCallBackHandler(), this.task.listener, location);
    }

    /**
     * A null holder is passed on as error 81.
     */
    @Override // com.alipay.mobilelbs.biz.core.OnceResultListener
    public final void onFailure(LocationResultHolder locationResultHolder) {
        int errorCode = locationResultHolder == null ? 81 : locationResultHolder.errorCode;
        LbsUtil.notifyLocationFailed(this.task.request.getmCallBackHandler(), this.task.listener,
                LbsUtil.buildErrorResult(locationResultHolder == null ? null : locationResultHolder.amapLocation, errorCode));
    }
}
