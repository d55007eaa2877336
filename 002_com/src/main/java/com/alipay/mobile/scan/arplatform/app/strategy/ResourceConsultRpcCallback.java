/*
 * Relays the outcome of a resource consult RPC to the task's strategy manager, tagged with the
 * RPC's task stamp. Before the request is sent, it runs the model file manager's pending
 * deletions. Each terminal callback first detaches itself from the RPC. On success it passes the
 * ConsultResResultPB; on error, exception and timeout it passes null, and only error and exception
 * also report a consult failure.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.arplatform.app.rpc.BaseRpc;
import com.alipay.mobile.scan.arplatform.app.rpc.ResourceConsultRpc;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

final class ResourceConsultRpcCallback implements BaseRpc.OnRpcCallback {
        final ResourceConsultTask task;
        final ResourceConsultRpc rpc;

        ResourceConsultRpcCallback(ResourceConsultTask resourceConsultTask, ResourceConsultRpc resourceRpc) {
            this.task = resourceConsultTask;
            this.rpc = resourceRpc;
        }

        @Override
        public void onPreExecute() {
            // Deletes the packages named in the stored delete list and then empties that list, so
            // later mega directory listings and md5 checks no longer skip them.
            task.fileManager.runDelAction();
        }

        @Override
        public void onRpcError(Object obj) {
            rpc.removeOnRpcCallback();
            // A null strategy manager is allowed: the result is then dropped, but the failure is
            // still reported.
            if (task.strategyManager != null) {
                task.strategyManager.setConsultResResultPB(null, rpc.getTaskStamp());
            }

            // Report the consult failure
            AbnormalBuryPoint.consultModelError("RPC_FAIL");
        }

        @Override
        public void onRpcException(RpcException e) {
            rpc.removeOnRpcCallback();
            if (task.strategyManager != null) {
                task.strategyManager.setConsultResResultPB(null, rpc.getTaskStamp());
            }

            // Report the consult failure
            AbnormalBuryPoint.consultModelError("RPC_FAIL");
        }

        @Override
        public void onRpcSuccess(Object obj) {
            rpc.removeOnRpcCallback();
            if (task.strategyManager != null) {
                task.strategyManager.setConsultResResultPB((ConsultResResultPB)obj, rpc.getTaskStamp());
            }

        }

        @Override
        public void onRpcTimeout() {
            rpc.removeOnRpcCallback();
            if (task.strategyManager != null) {
                task.strategyManager.setConsultResResultPB(null, rpc.getTaskStamp());
            }
        }
    }
