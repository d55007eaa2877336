package com.alipay.mobile.beehive.rpc.lifecycle;

import com.alipay.mobile.beehive.rpc.RpcRunnerContext;

/**
 * Hears each RPC run of the RpcRunners, in the background thread of the run: before the call, its
 * result or its exception, and after it.
 */
public interface RpcRunnerLifeCycleCallback {
    void onBeforeRpc(RpcRunnerContext rpcRunnerContext);

    void onRpcResult(RpcRunnerContext rpcRunnerContext, Object result);

    void onAfterRpc(RpcRunnerContext rpcRunnerContext);

    void onRpcException(RpcRunnerContext rpcRunnerContext, Exception e);
}
