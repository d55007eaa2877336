/*
 * Performs the network call for an AlertRequestTask inside RpcRunner through the task's provider,
 * and returns the reply for RpcRunner to hand to the subscriber.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.finaggexpbff.alert.RequestPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

final class RpcTaskRunnable implements RpcRunnable {
    final AlertRequestTask task;

    RpcTaskRunnable(AlertRequestTask alertRequestTask) {
        this.task = alertRequestTask;
    }

    @Override
    public final Object execute(Object[] objArr) {
        AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "execute rpc,requestPB=" + this.task.requestPB);
        ResponsePB responsePB = null;
        // Cancellation is checked before calling out, so a task cancelled by now never sends.
        if (this.task.cancelled.get()) {
            AlertLog.logInfo("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "cancel request");
            this.task.onCancel();
        } else {
            // objArr[0] is the RequestPB that doRun passed to RpcRunner.run.
            RequestPB requestPB = (RequestPB) objArr[0];
            if (this.task.rpcProvider != null) {
                responsePB = this.task.rpcProvider.requestListData(this.task.rpcRequest.alertRequestContext, requestPB);
            }
            // A missing provider or a null reply is reported here through handleResponse(null),
            // and null is still returned to RpcRunner.
            if (responsePB == null) {
                AlertLog.logWarn("AlertRequestTask", this.task.rpcRequest.alertRequestContext, "responsePb==null");
                this.task.handleResponse(null);
            }
        }
        return responsePB;
    }
}
