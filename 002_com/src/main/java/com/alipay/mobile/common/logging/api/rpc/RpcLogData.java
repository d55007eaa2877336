package com.alipay.mobile.common.logging.api.rpc;

/**
 * One batch of log records to upload, with the log category (biz code) it belongs to.
 */
public class RpcLogData {

    public String log;
    public String bizCode;
}
