/*
 * Handles an exchange-pass RPC: success reloads the pass info so the screen reflects the exchange,
 * and failure toasts the server message or a default one.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.utils.StringUtils;

final class ExchangePassCallback extends RpcResultListener {
    final TelviLixActivity activity;

    ExchangePassCallback(TelviLixActivity telviLixActivity) {
        this.activity = telviLixActivity;
    }

    /**
     * Gateway exceptions produce no toast and no reload.
     */
    public final void onGwException(RpcExecutor rpcExecutor, int code, String msg) {
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String msg) {
        // When the server gives no message text, the default exchange-failure string is shown
        // instead.
        if (StringUtils.isNotEmpty(msg)) {
            this.activity.toast(msg, 0);
            return;
        }
        this.activity.toast(this.activity.getString(R.string.kb_pass_default_exchange_fail), 0);
    }

    @Override
    public final void onRpcSuccess(Object obj) {
        this.activity.queryPassInfo();
    }
}
