/*
 * RPC lifecycle hook whose only effect is in onBeforeRpc, which copies the runner's invoke context
 * into the manager's shared rpcInvokeContext field before each call. The after, exception and
 * result callbacks do nothing.
 */
package com.alipay.mobile.socialcardsdk.biz.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnerContext;
import com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback;

final class RpcContextLifeCycleCallback implements RpcRunnerLifeCycleCallback {
    final HomeCardDataManager manager;

    RpcContextLifeCycleCallback(HomeCardDataManager homeCardDataManager) {
        this.manager = homeCardDataManager;
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onAfterRpc(RpcRunnerContext rpcRunnerContext) {
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onBeforeRpc(RpcRunnerContext rpcRunnerContext) {
        // RpcExceptionLifeCycleCallback writes this same field, so the manager holds the context
        // from whichever hook ran most recently.
        this.manager.rpcInvokeContext = rpcRunnerContext.getRpcInvokeContext();
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onRpcException(RpcRunnerContext rpcRunnerContext, Exception exc) {
    }

    @Override // com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleCallback
    public final void onRpcResult(RpcRunnerContext rpcRunnerContext, Object result) {
    }
}
