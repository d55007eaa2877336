/*
 * Stand-in for the app's RPC gateway server (the remote mobile gateway that answers the RPC
 * operations). The gateway is not rebuilt; this stand-in takes the place of the network link to
 * it: give it as the Transport of an RPC Config and the project's own RPC classes (RpcFactory,
 * RpcInvocationHandler) send their requests here. It answers every operation as a gateway that
 * cannot be reached does under the project's HTTP transport (HttpManager): the request's callback
 * hears onFailed with HttpException.NETWORK_UNAVAILABLE and the Future throws that HttpException,
 * which the RPC classes turn into an RpcException of code 2 (no network).
 */
package com.alipay.mobile.common.rpc.gateway;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class RpcGatewayStandIn implements Transport {

    @Override
    public Future<Response> execute(final Request request) {
        FutureTask<Response> task = new FutureTask<Response>(new Callable<Response>() {
            @Override
            public Response call() throws Exception {
                String msg = "the gateway cannot be reached: " + ((HttpUrlRequest) request).getUrl();
                TransportCallback callback = request.getCallback();
                if (callback != null) {
                    callback.onFailed(request, HttpException.NETWORK_UNAVAILABLE, msg);
                }
                throw new HttpException(HttpException.NETWORK_UNAVAILABLE, msg);
            }
        });
        task.run();
        return task;
    }
}
