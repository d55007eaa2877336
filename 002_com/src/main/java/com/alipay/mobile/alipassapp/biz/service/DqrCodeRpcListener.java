/*
 * Receives the outcome of a DqrCodeResult RPC for a DqrCodeModel; gateway errors and failures are
 * only logged, and nothing is retried.
 */
package com.alipay.mobile.alipassapp.biz.service;

import android.os.Message;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeResult;

final class DqrCodeRpcListener implements OnRpcRunnerListener {
    final DqrCodeModel model;
    final Message message;

    DqrCodeRpcListener(DqrCodeModel model, Message message) {
        this.model = model;
        this.message = message;
    }

    public final void onGwException(RpcExecutor task, int gwCode, String message) {
        this.model.logging.logger.debug("dqrCodeModel rpc run onGwException" + gwCode + "," + message);
    }

    public final void onFailed(RpcExecutor task, String errno, String error, boolean canRetry) {
        this.model.logging.logger.debug("dqrCodeModel rpc run onFailed" + errno + "," + error);
    }

    /**
     * The result is cast without a check, so it must be a DqrCodeResult. When success is true, its
     * code is passed as both of the first two arguments of showDqrCode, together with the Message
     * given at construction; otherwise nothing is shown.
     */
    public final void onSuccess(RpcExecutor task, Object result, boolean onlyNotify) {
        DqrCodeResult dqrResult = (DqrCodeResult) result;
        if (dqrResult.success) {
            String dqrCode = dqrResult.dqrcode;
            this.model.showDqrCode(dqrCode, dqrCode, this.message);
        }
        this.model.logging.logger.debug("dqrCodeModel rpc run onSuccess:" + result);
    }
}
