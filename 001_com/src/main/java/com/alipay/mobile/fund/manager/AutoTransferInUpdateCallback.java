/*
 * RPC callback for a transfer-in update request. It casts the raw result to
 * FundAutoTransferInUpdateResult. A successful result goes to the manager's handleUpdateResult
 * with the first stored activity, and an unsuccessful one goes to the shared common result
 * display.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

final class AutoTransferInUpdateCallback extends RpcCallback {
    final Activity activity;
    final Activity secondActivity;
    final FundAutoTransferInClientManager manager;

    AutoTransferInUpdateCallback(FundAutoTransferInClientManager manager, Activity activity, Activity activity2) {
        this.manager = manager;
        this.activity = activity;
        this.secondActivity = activity2;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The cast throws ClassCastException if the RPC yields another type. Only the success flag
     * picks the branch, and secondActivity is not read here.
     */
    @Override
    public final void onResult(MicroApplication application, Object rpcResult) {
        FundAutoTransferInUpdateResult updateResult = (FundAutoTransferInUpdateResult) rpcResult;
        if (updateResult.success) {
            this.manager.handleUpdateResult(application, updateResult, this.activity);
        } else {
            FundAutoTransferInClientManager.showCommonResult(updateResult, application);
        }
    }
}
