package com.alipay.mobile.common.rpc;

import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;

/**
 * Where and how an RPC factory sends its calls.
 */
public interface Config {

    String getUrl();

    String getAppKey();

    Transport getTransport();

    void addExtHeaders(HttpUrlRequest request);

    void giveResponseHeader(String operationType, HttpUrlHeader header);

    boolean isCompress();
}
