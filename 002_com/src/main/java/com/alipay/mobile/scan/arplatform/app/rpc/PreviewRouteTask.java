/*
 * Sends the preview-route request held by the owning PreviewResourceRpc and maps the outcome onto
 * its callback. A successful result goes to onRpcSuccess, and a null or unsuccessful one to
 * onRpcError. An RPC exception is passed to onRpcException and rethrown unless its code is 1002.
 * Any other exception is reported as a code -10001 RpcException and not rethrown.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.arplatform.Logger;

final class PreviewRouteTask implements Runnable {

	final PreviewResourceRpc rpc;

	PreviewRouteTask(final PreviewResourceRpc rpc) {
		this.rpc = rpc;
    }

    @Override
	public final void run() {
		try {
            // The request field is read now, so a composeRequest racing with this task changes
            // what is sent.
            final RouteResResultPB resultPB = rpc.identifyRouteMgr.routeForPreview(rpc.previewRouteResReqPB);
            Logger.d("PreviewResourceRpc(httpcaller)", "The rpc result is " + resultPB);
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
            Logger.e("PreviewResourceRpc", "PreviewResourceRpc RpcException", e);
            if (rpc.onRpcCallback != null) {
                rpc.onRpcCallback.onRpcException(e);
            }
            // Only code 1002 is kept inside run; other codes propagate to the executor after the
            // callback.
            if (e.getCode() != 1002) {
                throw e;
            }
		} catch (Exception e) {
            Logger.e("PreviewResourceRpc", "PreviewResourceRpc Exception");
            if (rpc.onRpcCallback != null) {
                rpc.onRpcCallback.onRpcException(new RpcException((Integer) (-10001), "CommonError"));
            }
		}
	}
}
