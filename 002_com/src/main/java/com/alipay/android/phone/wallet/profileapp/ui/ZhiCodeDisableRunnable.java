/*
 * RpcRunnable that sends a disable call through the held ZhiCodeRpc. It uses the first execute
 * argument as the Request and returns the call's result.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilerelation.rpc.ZhiCodeRpc;
import com.alipay.mobilerelation.rpc.protobuf.request.Request;

final class ZhiCodeDisableRunnable implements RpcRunnable {
    ZhiCodeRpc rpc;

    public ZhiCodeDisableRunnable(ZhiCodeRpc zhiCodeRpc) {
        this.rpc = zhiCodeRpc;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object[] objArr) {
        // objArr must hold at least one element, and that element must be a Request; otherwise an
        // index or cast exception is thrown.
        Request request = (Request) objArr[0];
        return this.rpc.disable(request);
    }
}
