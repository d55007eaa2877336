/*
 * Performs one code-routing request and delivers the outcome by posting exactly one task to
 * owner.handler. run builds a PaipaiRouter, reads the last known location as JSON and passes it to
 * route together with the code type, value, params, scene and business type. A reply, even a null
 * one, is posted as RouteResultTask2. An RpcException is reported and posted as
 * RpcErrorResultTask, and any other exception posts GenericErrorTask. Each posted task reads its
 * request data back through this instance's fields.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.as.tool.ResultCallback;
import com.alipay.mobile.scan.biz.PaipaiRouter;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanMonitorReporter;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.Map;

/** The task to request parsing result from server. */
final class RouteRequestTask2 implements Runnable {
	final CodeRouter owner;
	final String codeType;
	final String codeValue;
	/**
	 * Extra request parameters, passed to the router as given.
	 */
	final Map params;
	final String scene;
	final String businessType;
	/**
	 * Optional. When it is null, the result tasks drive the owner's own dialogs and app lifecycle
	 * instead of reporting back.
	 */
	final ResultCallback callback;

	RouteRequestTask2(CodeRouter owner, String codeType, String codeValue, Map params,
			String scene, String businessType, ResultCallback callback) {
		this.owner = owner;
		this.codeType = codeType;
		this.codeValue = codeValue;
		this.params = params;
		this.scene = scene;
		this.businessType = businessType;
		this.callback = callback;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		PaipaiRouter paipaiRouter =
			new PaipaiRouter(AlipayApplication.getInstance().getMicroApplicationContext());
		String lastLocation = LastLocationFinder.getLastLocationJson();
		ScanLogger.debug2("CodeRouter", "The result of getLocalizedMessage() is "
				+ lastLocation);

		try {
			ScanLogger.debug2("CodeRouter", "Code, Start to request router server");
			RouteRes routeRes =
				paipaiRouter.route(codeType, codeValue, params, scene, lastLocation, businessType);
			// A null reply only adds a warning here; it is still posted so RouteResultTask2 can
			// handle it.
			if (routeRes != null) {
				ScanLogger.debug2(
					"CodeRouter",
					"The Remote Route Result is (" + routeRes.success + ", "
							+ routeRes.memo + ", " + routeRes.resultCode + ", "
							+ routeRes.routeInfos + ")");
			} else {
				ScanLogger.warn2("CodeRouter", "The Remote Route Result is null");
			}
			owner.handler.post(new RouteResultTask2(this, routeRes));
		} catch (RpcException rpcException) {
			ScanLogger.debug2("CodeRouter", "Code, Get result from router server exceptionally");
			// The failure is reported to monitoring before the error task is queued.
			ScanMonitorReporter.reportRpcFailure(rpcException);
			owner.handler.post(new RpcErrorResultTask(this, rpcException));
		} catch (Exception e) {
			ScanLogger.debug2("CodeRouter", "Code, Get result from router server exceptionally");
			// Any non-RPC failure is shown as the common error, with no detail from the exception.
			owner.handler.post(new GenericErrorTask(this));
		}
	}
}
