/*
 * Uploads one location request through the GisFacade RPC proxy on the thread that runs it, and on
 * success ends the listener that produced the request.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.publiccore.client.req.GisUploadReq;
import com.alipay.publiccore.client.result.GisFacade;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

/**
 * 上传经纬度
 */
final class GisUploadTask implements Runnable {
	final LocationUpdateListener listener;
	final GisUploadReq request;

	 GisUploadTask(LocationUpdateListener listener, GisUploadReq request) {
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void run() {
		RpcService rpcService = (RpcService) AlipayApplication.getInstance().
				getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		
		// request data
    	GisFacade gisFacade = rpcService.getRpcProxy(GisFacade.class);
    	PublicResult result = gisFacade.updateLocation(request);
    	// A null result or a false success flag is not logged and leaves the listener registered,
    	// so any further onLocationUpdate calls it receives will each queue another upload.
    	if (result != null && result.success) {
			LogCatUtil.debug("LocationRequest", "onLBSInfoChanged: updateLocation success : " + result.resultMsg);
			LogCatUtil.debug("LocationRequest", "onLBSInfoChanged complete, remove listener");
			// Stops the listener that queued this task, leaving any newer listener running.
			listener.locationService.stopLocation(listener);
		}
	}

}
