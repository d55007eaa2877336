/*
 * Background half of executeCode: runs on the router's executor, reads the last known location as
 * JSON, asks the route service for routes using the request type, params and source id, and posts
 * a follow-up task to the router's main-thread handler. A response goes to RouteResultTask. An RPC
 * exception is reported to monitoring and the log before ShowRpcErrorTask is posted, and any other
 * exception leads to ShowScanErrorTask.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.biz.PaipaiRouter;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanMonitorReporter;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.Map;

/**
 * Task to get route info from gateway
 */
final class RouteRequestTask implements Runnable {
	final CodeRouter router;

	final String sourceId;
	final Map requestParams;
	final String requestType;
	
	/**
	 * The codeType argument is stored as requestType.
	 */
	RouteRequestTask(CodeRouter router, String codeType, Map codeData, String sourceId) {
		this.router = router;
		this.requestType = codeType;
		this.requestParams = codeData;
		this.sourceId = sourceId;
	}

	@Override
	public final void run() {
		ScanLogger.debug2("CodeRouter", "start run:" + System.currentTimeMillis());
		PaipaiRouter paipaiRouter = new PaipaiRouter(AlipayApplication.getInstance().getMicroApplicationContext());
		String latitudeLongitude = LastLocationFinder.getLastLocationJson();
		ScanLogger.debug2("CodeRouter", "The result of getLocalizedMessage() is " + latitudeLongitude);
		
		try {
			ScanLogger.debug2("CodeRouter", "Code, Start to request router server : " + System.currentTimeMillis());
			// Null is passed for two of the route arguments; a null response is still posted, and
			// RouteResultTask handles it by destroying the app.
			RouteRes routeRes = paipaiRouter.route(requestType, null, requestParams, sourceId, latitudeLongitude, null);
			router.handler.post(new RouteResultTask(this, routeRes));
		} catch (RpcException re) {
			ScanLogger.debug2("CodeRouter", "Code, Get result from router server exceptionally : " + re);
			
			ScanMonitorReporter.reportRpcFailure(re);
			ScanLogLauncher.logRpcError("main", re.getCode(), re.getMsg());
			router.handler.post(new ShowRpcErrorTask(this, re));
		} catch (Exception e) {
			ScanLogger.debug2("CodeRouter", "Code, Get result from router server exceptionally : " + e);
			
			router.handler.post(new ShowScanErrorTask(this));
		}
	}

}// end RouteRequestTask
