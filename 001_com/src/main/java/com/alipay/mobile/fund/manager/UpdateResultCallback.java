/*
 * RPC callback for rule update requests. It casts the result to FundAutoTransferInUpdateResult and
 * hands it, with the activity captured at construction, to the manager's handleUpdateResult, which
 * then picks the success, SMS check or error path.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

public final class UpdateResultCallback extends RpcCallback {

    final FundAutoTransferInClientManager manager;

    final Activity activity;

    public UpdateResultCallback(FundAutoTransferInClientManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onResult(MicroApplication app, Object result) {
        // Any other result type throws ClassCastException here, before the manager sees it.
        FundAutoTransferInUpdateResult updateResult = (FundAutoTransferInUpdateResult)result;
        manager.handleUpdateResult(app, updateResult, activity);
    }
}
