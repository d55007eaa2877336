/*
 * Runnable that asks the backend to quit the session through the collect-money RPC, sending
 * sessionKey as the session id. It does nothing when the key is empty.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.transferprod.rpc.req.QuitSessionReq;

final class QuitSessionTask implements Runnable {
    final PayeeQRActivity activity;

    QuitSessionTask(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 后台退出码云会话的接口
        if (!TextUtils.isEmpty(this.activity.sessionKey)) {
            final QuitSessionReq quitSessionReq = new QuitSessionReq();
            quitSessionReq.sessionId = this.activity.sessionKey;
            // An RpcException is rethrown to the caller, while any other exception from the call
            // is swallowed.
            try {
                this.activity.collectMoneyRpc.quitSession(quitSessionReq);
            } catch (RpcException e) {
                throw e;
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
