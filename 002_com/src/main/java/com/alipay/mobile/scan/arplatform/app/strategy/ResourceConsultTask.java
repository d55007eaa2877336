/*
 * Runnable, queued on a background executor by ModelFileManager.checkModelUpdate, that builds a
 * resource consult RPC carrying the given task stamp and runs it, with ResourceConsultRpcCallback
 * handling the outcome.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.mobile.scan.arplatform.app.rpc.ResourceConsultRpc;

final class ResourceConsultTask implements Runnable {
        final ModelFileManager fileManager;
        final String taskStamp;
        final ArStrategyManager strategyManager;

        ResourceConsultTask(ModelFileManager fileManager, String taskStamp, ArStrategyManager strategyManager) {
            this.fileManager = fileManager;
            this.taskStamp = taskStamp;
            this.strategyManager = strategyManager;
        }

        @Override
        public void run() {
            // Run resource RPC
            ResourceConsultRpc resourceRpc = new ResourceConsultRpc();
            resourceRpc.setTaskStamp(taskStamp);
            // The callback is attached before the request runs, so its onPreExecute hook can
            // perform the pending model deletions.
            resourceRpc.setOnRpcCallback(new ResourceConsultRpcCallback(this, resourceRpc));
            resourceRpc.composeRequest();
            resourceRpc.runRequest(-1);
        }
    }
