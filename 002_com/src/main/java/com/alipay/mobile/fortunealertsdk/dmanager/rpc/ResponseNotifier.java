/*
 * Delivers a successful RPC response to the request's callback; RpcTaskSubscriber.onSuccess posts
 * it to the manager's handler once the result is present.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

final class ResponseNotifier implements Runnable {
    final ResponsePB responsePB;
    final AlertRequestTask task;

    ResponseNotifier(AlertRequestTask alertRequestTask, ResponsePB responsePB) {
        this.task = alertRequestTask;
        this.responsePB = responsePB;
    }

    @Override
    public final void run() {
        // A cancel that arrives after posting still wins: the response is dropped and the task
        // ends through onCancel.
        if (this.task.cancelled.get()) {
            this.task.onCancel();
        } else {
            final AlertRequestTask alertRequestTask = this.task;
            final ResponsePB responsePB = this.responsePB;
            if (alertRequestTask.rpcRequest.alertRequestCallback != null) {
                AlertLog.logDebug("AlertRequestTask", alertRequestTask.rpcRequest.alertRequestContext, "rpc response success, responsePB= " + responsePB);
                // The response is wrapped as live data rather than backup, and AlertUtils adjusts
                // its timestamp before the callback receives it.
                AlertResponse alertResponse = new AlertResponse();
                alertResponse.rpcType = alertRequestTask.rpcRequest.rpcType;
                alertResponse.responsePB = responsePB;
                alertResponse.isBackupsData = false;
                alertResponse.alertRpcRequest = alertRequestTask.rpcRequest;
                AlertUtils.editRemoteResponseTimestamp(alertResponse);
                alertRequestTask.rpcRequest.alertRequestCallback.onResponse(alertResponse);
            }
            // The task finishes as a success even when no callback is registered.
            this.task.notifyFinished(true);
        }
    }
}
