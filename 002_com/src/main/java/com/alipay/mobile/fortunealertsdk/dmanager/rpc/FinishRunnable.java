/*
 * Handles the end of a request task. It logs the success flag with the request context, or with
 * null when the task has no request, and removes the task from its manager's running list.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

/**
 * the runnable to handle the finish event
 */
final class FinishRunnable implements Runnable {
    final boolean success;
    final AlertRequestTask requestTask;

    FinishRunnable(AlertRequestTask requestTask, boolean success) {
        this.requestTask = requestTask;
        this.success = success;
    }

    @Override
    public final void run() {
        AlertLog.logInfo("AlertRequestTask", requestTask.rpcRequest==null?null:requestTask.rpcRequest.alertRequestContext, "onFinish, success=" + success);
        requestTask.manager.runningTasks.remove(requestTask);
    }

}
