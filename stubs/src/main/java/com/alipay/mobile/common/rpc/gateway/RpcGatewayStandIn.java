/*
 * Stand-in for the app's RPC gateway server (the remote mobile gateway that answers the RPC
 * operations). The gateway is not rebuilt; this stand-in takes the place of the network link to
 * it: give it as the Transport of an RPC Config and the project's own RPC classes (RpcFactory,
 * RpcInvocationHandler) send their requests here. It answers every operation as a gateway with
 * no data would: result status 1000 and an empty result ("{}" for JSON operations, an empty
 * message for protobuf ones).
 */
package com.alipay.mobile.common.rpc.gateway;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class RpcGatewayStandIn implements Transport {

    @Override
    public Future<Response> execute(final Request request) {
        FutureTask<Response> task = new FutureTask<Response>(new Callable<Response>() {
            @Override
            public Response call() {
                HttpUrlRequest httpRequest = (HttpUrlRequest) request;
                HttpUrlHeader header = new HttpUrlHeader();
                header.setHead("Result-Status", "1000");
                header.setHead("Operation-Type", httpRequest.getHeader("Operation-Type"));
                boolean pb = "application/protobuf".equals(httpRequest.getContentType());
                header.setHead("Content-Type", httpRequest.getContentType());
                HttpUrlResponse response = new HttpUrlResponse(header, 200, "OK",
                        pb ? new byte[0] : "{}".getBytes());
                response.setContentType(httpRequest.getContentType());
                return response;
            }
        });
        task.run();
        return task;
    }
}
