/*
 * Runs one alert RPC. doRun hands the RequestPB prepared by AlertRequestProcessor to RpcRunner,
 * with RpcTaskRunnable making the call and RpcTaskSubscriber receiving the outcome. Responses,
 * exceptions and completion are passed back by posting runnables to the owning manager's handler;
 * with no manager or handler, they are dropped silently.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.finaggexpbff.alert.RequestPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

import java.lang.ref.WeakReference;

public final class AlertRequestTask extends RpcTask2 {
    public AlertRpcProvidable rpcProvider;
    public AlertRpcRequest rpcRequest;
    /**
     * Context handed to the subscriber; held weakly, so get() may return null.
     */
    public WeakReference contextRef = null;
    public RequestPB requestPB = null;

    @Override
    protected final void doRun() {
        // A task without a request or body is finished as failed without any network call.
        if (this.rpcRequest == null || this.requestPB == null) {
            markDone();
            notifyFinished(false);
        } else {
            // The provider may supply a run config for this context and rpc type; otherwise a
            // default AlertRunConfig is used.
            RpcRunConfig rpcRunConfig = this.rpcProvider == null ? null : this.rpcProvider.getRpcRunConfig(this.rpcRequest.alertRequestContext, this.rpcRequest.rpcType);
            RpcRunner.run(rpcRunConfig == null ? new AlertRunConfig() : rpcRunConfig, new RpcTaskRunnable(this), new RpcTaskSubscriber(this, this.contextRef != null ? this.contextRef.get() : null), this.requestPB);
        }
    }

    @Override
    public final void execute() {
        RpcUtil.executeInBgThread(this.runnable);
    }

    @Override
    public final void onCancel() {
        String str = "AlertRequestTask";
        AlertRequestContext alertRequestContext = this.rpcRequest == null ? null : this.rpcRequest.alertRequestContext;
        AlertLog.logInfo(str, alertRequestContext, "onCancelled");
        markDone();
        notifyFinished(false);
    }

    public final void handleResponse(ResponsePB responsePB) {
        // The task is marked done even when no handler exists to deliver the response.
        markDone();
        if (this.manager == null || this.manager.handler == null) {
            return;
        }
        this.manager.handler.post(new ResponseRunnable(this, responsePB));
    }

    final void onResult(AlertExceptionInfo alertExceptionInfo) {
        // This requires rpcRequest to be set; the rpc type is stamped onto the exception info
        // before the callback sees it.
        alertExceptionInfo.rpcType = this.rpcRequest.rpcType;
        if (this.rpcRequest.alertRequestCallback != null) {
            this.rpcRequest.alertRequestCallback.onException(alertExceptionInfo);
        }
    }

    public final void notifyFinished(boolean z) {
        if (this.manager == null || this.manager.handler == null) {
            return;
        }
        this.manager.handler.post(new FinishRunnable(this, z));
    }
}
