/*
 * Receives one RPC outcome: the typed response on success or failure, or the thrown exception with
 * its RpcTask.
 */
package com.belrovia.wealth.qengine.core.request.listener;

import com.alipay.mobile.beehive.rpc.RpcTask;

/**
 * rpc请求数据的监听器
 *
 */

public interface IQEngineResponseListener<T> {

    public void onSuccess(T response);

    public void onFail(T response);

    public void onException(Exception exception, RpcTask rpcTask);

}
