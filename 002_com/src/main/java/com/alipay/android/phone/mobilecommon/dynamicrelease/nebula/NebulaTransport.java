/*
 * Sends each RPC request through the HttpManager of the NebulaRpcConfig that created it and
 * returns the pending result as a Future.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.nebula;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Transport;

import java.util.concurrent.Future;

/**
 * transport for rpc
 *
 */
final class NebulaTransport implements Transport {
    final NebulaRpcConfig config;

    NebulaTransport(NebulaRpcConfig config) {
        this.config = config;
    }

    @Override
    public final Future execute(Request request) {
        return config.httpManager.execute(request);
    }
}
