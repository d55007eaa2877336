/*
 * Pairs an RPC exception with the RpcTask that raised it.
 */
package com.belrovia.wealth.qengine.core.request.listener;

import com.alipay.mobile.beehive.rpc.RpcTask;

/**
 * rpc请求出错时的异常及对应的任务
 *
 */

public class QEngineResponseError {
    public RpcTask mTask;
    public Exception mException;
}
