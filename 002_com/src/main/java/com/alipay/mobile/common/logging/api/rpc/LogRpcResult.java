package com.alipay.mobile.common.logging.api.rpc;

/**
 * The server's answer to a log upload.
 */
public class LogRpcResult {

    public int respCode;
    public String errorMsg;
}
