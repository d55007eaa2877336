package com.alipay.mobile.common.transport;

import java.util.concurrent.Future;

/**
 * Sends a request and hands back its answer to come.
 */
public interface Transport {

    Future<Response> execute(Request request);
}
