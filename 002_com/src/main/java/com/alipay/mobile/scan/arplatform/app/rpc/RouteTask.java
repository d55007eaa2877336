/*
 * Sends the composed resource-route request of the owning ResourceRouteRpc and reports the outcome
 * through its callback. It logs the request and the result, then sends a successful result to
 * onRpcSuccess, and a null or unsuccessful one to onRpcError. RPC exceptions reach onRpcException
 * and are rethrown only in some cases. Other exceptions become a code -10001 RpcException and are
 * not rethrown.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.arplatform.Logger;

final class RouteTask implements Runnable {

	final ResourceRouteRpc rpc;

	RouteTask(final ResourceRouteRpc rpc) {
		this.rpc = rpc;
    }

    @Override
	public final void run() {
		try {
            Logger.d("ResourceRouteRpc(httpcaller)", "The rpc request is " + rpc.routeResReqPB);
            // The request field is whatever composeRequest last stored; if it was never called,
            // the field is still null when sent.
            final RouteResResultPB resultPB = rpc.identifyRouteMgr.routeV10_0_18(rpc.routeResReqPB);
            Logger.d("ResourceRouteRpc(httpcaller)", "The rpc result is " + resultPB);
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
            Logger.e("ResourceRouteRpc", "ResourceRouteRpc RpcException", e);
            if (rpc.onRpcCallback != null) {
                rpc.onRpcCallback.onRpcException(e);
            }
            // The exception is rethrown only when both tests hold. Code 1002 from source 2 is
            // swallowed, and so is code 2000 from source 1. Code 2000 from source 0 propagates.
            if (e.getCode() != 1002 &&e.getErrorSource() != 1) {
                throw e;
            }
		} catch (Exception e) {
            Logger.e("ResourceRouteRpc", "ResourceRouteRpc Exception");
            if (rpc.onRpcCallback != null) {
                rpc.onRpcCallback.onRpcException(new RpcException((Integer) (-10001), "CommonError"));
            }
		}
	}
}
