/*
 * Stand-in for the pay engine's packing of a request into v2 RPC data (the engine and the cashier
 * server are not rebuilt): the packing is not rebuilt, so the RPC data it makes holds no params.
 */
package com.alipay.android.app.logic.decorator;

import com.alipay.android.app.logic.pb.data.RpcRequestDataV2;
import com.alipay.android.app.trans.config.RequestConfig;

public class RpcRequestDecoratorV2 {
    public RpcRequestDataV2 decorate(RequestConfig config, String operationType, int what, int bizId, boolean first) {
        return new RpcRequestDataV2();
    }
}
