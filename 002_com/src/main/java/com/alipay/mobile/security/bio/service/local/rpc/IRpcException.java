package com.alipay.mobile.security.bio.service.local.rpc;

/**
 * An rpc failure as the biometrics framework sees it: the gateway's result code and message.
 */
public interface IRpcException {

    int getCode();

    String getMsg();
}
