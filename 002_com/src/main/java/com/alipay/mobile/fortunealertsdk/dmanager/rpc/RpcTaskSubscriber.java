/*
 * Receives RpcRunner's outcome for one AlertRequestTask and routes it. Each callback first ignores
 * a task in state 2, logged as already finished, and sends a cancelled task to onCancel. Otherwise
 * the default RpcSubscriber handling runs; for exceptions and failures, this happens only when the
 * request is not silent. The task is then marked done, and the result goes to the manager's
 * handler as an ExceptionRunnable or ResponseNotifier, or through handleResponse for failures and
 * results without a body.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

final class RpcTaskSubscriber extends RpcSubscriber {
    final AlertRequestTask task;

    /**
     * obj is the context taken from the task's weak reference; it may be null.
     */
    RpcTaskSubscriber(AlertRequestTask alertRequestTask, Object obj) {
        super(obj);
        this.task = alertRequestTask;
    }

    @Override
    protected final void onException(Exception exc, RpcTask rpcTask) {
        AlertLog.logError("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "onException", exc);
        if (this.task.state.get() == 2) {
            AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "task has been finished");
        } else if (this.task.cancelled.get()) {
            this.task.onCancel();
        } else {
            if (AlertUtils.isNotSilentRequest(this.task.rpcRequest.rpcType)) {
                super.onException(exc, rpcTask);
            }
            // The task is marked done even when there is no handler to deliver the exception.
            this.task.markDone();
            if (this.task.manager == null || this.task.manager.handler == null) {
                return;
            }
            this.task.manager.handler.post(new ExceptionRunnable(this.task, exc));
        }
    }

    @Override
    protected final void onFail(Object obj) {
        ResponsePB responsePB = (ResponsePB) obj;
        AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "onFail IN");
        if (this.task.state.get() == 2) {
            AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "task has been finished");
            return;
        }
        if (this.task.cancelled.get()) {
            this.task.onCancel();
            return;
        }
        if (AlertUtils.isNotSilentRequest(this.task.rpcRequest.rpcType)) {
            super.onFail(responsePB);
        }
        this.task.handleResponse(responsePB);
    }

    @Override
    protected final void onSuccess(Object obj) {
        ResponsePB responsePB = (ResponsePB) obj;
        AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "onDataSuccess IN");
        if (this.task.state.get() == 2) {
            AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "task has been finished");
            return;
        }
        if (this.task.cancelled.get()) {
            this.task.onCancel();
            return;
        }
        super.onSuccess(responsePB);
        // A success whose result is null is handled like a failure, through handleResponse, and is
        // reported as REMOTE_RESULTPB_NULL.
        if (responsePB.result == null) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "REMOTE_RESULTPB_NULL");
            AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "rpc response success,but responsePB.result is null");
            this.task.handleResponse(responsePB);
        } else {
            this.task.markDone();
            if (this.task.manager == null || this.task.manager.handler == null) {
                return;
            }
            this.task.manager.handler.post(new ResponseNotifier(this.task, responsePB));
        }
    }
}
