/*
 * Runs one version-consult request off the caller's thread and reports the outcome through the
 * owning ResourceConsultRpc's callback. When the model files are not yet synced with the server,
 * or their directory checksum has changed, it clears the stored version first. The request then
 * carries the cleared version, which asks for a complete model update. A successful result goes to
 * onRpcSuccess, and anything else to onRpcError. Failures become onRpcException.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.distinguishprod.common.service.gw.request.route.ConsultResReqPB;
import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.strategy.ModelFileManager;

final class ConsultVersionTask implements Runnable {

	final ResourceConsultRpc rpc;

	ConsultVersionTask(final ResourceConsultRpc rpc) {
		this.rpc = rpc;
    }

    @Override
	public final void run() {
		try {
            // onPreExecute runs on the worker thread before any version checks or network work.
            if (rpc.onRpcCallback != null) {
                rpc.onRpcCallback.onPreExecute();
            }
            ModelFileManager fileManager = ModelFileManager.getInstance();
            // The version must be cleared before getCurVersion is read below, or the stale version
            // would be sent.
            if (!fileManager.hasSyncWithServer() || fileManager.isMegaDirMd5Changed()) {
                Logger.d(ResourceConsultRpc.TAG, "hasSyncWithServer is false or mega dir md5 changed, perform complete model update");
                fileManager.clearVersion();
            }
            ConsultResReqPB consultResReqPB = new ConsultResReqPB();
            consultResReqPB.version = fileManager.getCurVersion();
            ConsultResResultPB resultPB = rpc.consultResMgr.consultVersion(consultResReqPB);
            Logger.d("ResourceConsultRpc(httpcaller)", "The rpc request is " + consultResReqPB);
            Logger.d("ResourceConsultRpc(httpcaller)", "The rpc result is " + resultPB);
            // A null result and an unsuccessful one both reach onRpcError, so the callback may
            // receive null.
            if (resultPB != null && resultPB.success) {
                if (rpc.onRpcCallback != null) {
                    rpc.onRpcCallback.onRpcSuccess(resultPB);
                }
            } else {
                if (rpc.onRpcCallback != null) {
                    rpc.onRpcCallback.onRpcError(resultPB);
                }
            }
		} catch (RpcException e) {
            Logger.e(ResourceConsultRpc.TAG, "ResourceConsultRpc RpcException", e);
            if (rpc.onRpcCallback != null) {
                rpc.onRpcCallback.onRpcException(e);
            }
            // Code 1002 is swallowed after notifying the callback. Any other code is rethrown out
            // of run after the callback has already seen it.
            if (e.getCode() != 1002) {
                throw e;
            }
		} catch (Exception e) {
            Logger.e(ResourceConsultRpc.TAG, "ResourceConsultRpc Exception");
            if (rpc.onRpcCallback != null) {
                // Non-RPC exceptions are wrapped as code -10001 and never rethrown.
                rpc.onRpcCallback.onRpcException(new RpcException((Integer) (-10001), "CommonError"));
            }
		}
	}
}
