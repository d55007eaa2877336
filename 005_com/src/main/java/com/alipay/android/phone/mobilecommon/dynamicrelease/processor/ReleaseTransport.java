/*
 * Adapts the processor's HTTP manager to the Transport interface. execute reaches the manager
 * through config.processor at call time, so it uses whatever httpManager the processor holds then
 * and returns that manager's Future unchanged.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;

import java.util.concurrent.Future;

final class ReleaseTransport implements Transport {
    final ReleaseConfig config;

    ReleaseTransport(ReleaseConfig releaseConfig) {
        this.config = releaseConfig;
    }

    public final Future<Response> execute(Request request) {
        return this.config.processor.httpManager.execute(request);
    }
}
