/*
 * RPC callback for a transfer-out update. It casts the raw result and passes it, with the stored
 * top activity, to the manager's handleUpdateResult, which decides between success, SMS check and
 * error display.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

public final class AutoTransferOutResultCallback extends RpcCallback {
    final Activity topActivity;
    final FundAutoTransferOutClientManager manager;

    public AutoTransferOutResultCallback(FundAutoTransferOutClientManager manager, Activity topActivity) {
        this.manager = manager;
        this.topActivity = topActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Unlike the transfer-in callback, there is no success test here. Every result, failed ones
     * included, goes to handleUpdateResult. A result of another type throws ClassCastException.
     */
    @Override
    public final void onResult(MicroApplication application, Object rpcResult) {
        this.manager.handleUpdateResult(application, (FundAutoTransferOutUpdateResult) rpcResult, this.topActivity);
    }
}
