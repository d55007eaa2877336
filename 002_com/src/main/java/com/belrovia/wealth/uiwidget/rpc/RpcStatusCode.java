/*
 * Integer codes for an RPC result: success, client error, server error or business error, numbered
 * zero to three.
 */
package com.belrovia.wealth.uiwidget.rpc;

/**
 * @ClassName: RpcStatusCode
 * @Description: RPC 请求结果类型
 */
public class RpcStatusCode {

    public final static int STATUS_OK           = 0;
    public final static int STATUS_CLIENT_ERROR = 1;
    public final static int STATUS_SERVER_ERROR = 2;
    public final static int STATUS_BIZ_ERROR    = 3;
}
