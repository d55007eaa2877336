/*
 * RPC subscriber for the transfer-in SMS send request. A failed result goes to the manager's
 * common result display for the stored micro application. A successful one schedules the caller's
 * success callback on the manager's mainHandler.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class AutoTransferInSendSmsSubscriber extends RpcSubscriber<FundSendSMSResult> {
    final Runnable successCallback;
    final MicroApplication application;
    final FundAutoTransferInClientManager manager;

    AutoTransferInSendSmsSubscriber(FundAutoTransferInClientManager manager, ActivityResponsable responsable, Runnable sendSmsSuccessCallback, MicroApplication microApplication) {
        super(responsable);
        this.manager = manager;
        this.successCallback = sendSmsSuccessCallback;
        this.application = microApplication;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The instance from getInstance is not kept; the failed result is shown through the static
     * showCommonResult with the stored application.
     */
    @Override
    protected final void onFail(FundSendSMSResult sendSMSResult) {
        FundAutoTransferInClientManager.getInstance();
        FundAutoTransferInClientManager.showCommonResult(sendSMSResult, this.application);
    }

    /**
     * Posting through mainHandler runs the callback on that handler's thread rather than the RPC
     * thread. A null callback makes success a no-op.
     */
    @Override
    protected final void onSuccess(FundSendSMSResult sendSMSResult) {
        if (this.successCallback != null) {
            this.manager.mainHandler.post(this.successCallback);
        }
    }
}
