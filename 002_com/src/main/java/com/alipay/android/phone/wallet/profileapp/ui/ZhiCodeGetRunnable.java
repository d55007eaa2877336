/*
 * RpcRunnable that fetches a code through the held ZhiCodeRpc. It uses the first execute argument
 * as the GetZhiCodeReq and returns getZhiCode's result.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilerelation.rpc.ZhiCodeRpc;
import com.alipay.mobilerelation.rpc.protobuf.request.GetZhiCodeReq;

final class ZhiCodeGetRunnable implements RpcRunnable {
    ZhiCodeRpc rpc;

    public ZhiCodeGetRunnable(ZhiCodeRpc zhiCodeRpc) {
        this.rpc = zhiCodeRpc;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object[] objArr) {
        // objArr must hold at least one element, and that element must be a GetZhiCodeReq;
        // otherwise an index or cast exception is thrown.
        GetZhiCodeReq getZhiCodeReq = (GetZhiCodeReq) objArr[0];
        return this.rpc.getZhiCode(getZhiCodeReq);
    }
}
