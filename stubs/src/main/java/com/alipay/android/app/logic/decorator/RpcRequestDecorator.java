/*
 * Stand-in for the pay engine's packing of a request into RPC data (the engine and the cashier
 * server are not rebuilt): the packing is not rebuilt, so the RPC data it makes holds no params.
 */
package com.alipay.android.app.logic.decorator;

import com.alipay.android.app.data.RpcRequestData;
import com.alipay.android.app.logic.request.RequestConfig;

public class RpcRequestDecorator {
    public static RpcRequestData createRequestData(RequestConfig config, String data, int what) {
        return new RpcRequestData();
    }

    /** The packing is not rebuilt: nothing is packed. */
    public static void decorate(RequestConfig config, String data) {
    }
}
