package com.alipay.mobile.common.rpc;

import com.alipay.mobile.common.transport.http.HttpUrlHeader;

/**
 * The headers of one RPC answer, with the operation they answer.
 */
public class RpcHeader {

    public String operationType;
    public HttpUrlHeader httpUrlHeader;

    public RpcHeader(String operationType, HttpUrlHeader httpUrlHeader) {
        this.operationType = operationType;
        this.httpUrlHeader = httpUrlHeader;
    }
}
