/*
 * Lifecycle hook with the same effect as RpcContextLifeCycleCallback: before each RPC it stores
 * the invoke context in the manager's rpcInvokeContext. Its exception, result and after callbacks
 * are empty.
 */
package com.alipay.mobile.socialcardsdk.biz.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnerContext;
import com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback;

final class RpcExceptionLifeCycleCallback implements RpcRunnerLifeCycleCallback {
    final HomeCardDataManager manager;

    RpcExceptionLifeCycleCallback(HomeCardDataManager homeCardDataManager) {
        this.manager = homeCardDataManager;
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onAfterRpc(RpcRunnerContext rpcRunnerContext) {
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onBeforeRpc(RpcRunnerContext rpcRunnerContext) {
        // The field is overwritten on every call, so only the latest RPC's context is kept, and no
        // callback here clears it afterward.
        this.manager.rpcInvokeContext = rpcRunnerContext.getRpcInvokeContext();
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onRpcException(RpcRunnerContext rpcRunnerContext, Exception exc) {
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onRpcResult(RpcRunnerContext rpcRunnerContext, Object result) {
    }
}
