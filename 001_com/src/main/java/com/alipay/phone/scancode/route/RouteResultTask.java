/*
 * Main-thread half of a route request: takes the response captured by RouteRequestTask and decides
 * what the router does with it. Success hands the routes to handleRoutes. A failed card-type code
 * caches the card number and opens a scan-card scheme, while other failures record "_" and show
 * the route error. A null response destroys the application, and the loading dialog is dismissed
 * afterwards unless an earlier step threw.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.common.cache.mem.lru.LruMemCache;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.alipay.phone.scancode.scheme.SchemeBuilder;
import com.alipay.phone.scancode.scheme.SchemeParams;

/**
 * Spwan a new execution when route back
 */
final class RouteResultTask implements Runnable {

	final RouteRequestTask requestTask;
	final RouteRes routeRes;

	RouteResultTask(RouteRequestTask requestTask,RouteRes routeRes) {
		this.requestTask = requestTask;
		this.routeRes = routeRes;
	}

	@Override
	public final void run() {
		try {
			ScanLogger.debug2("CodeRouter", "Code, Get result from router server correctly : " + routeRes);

			CodeRouter router = requestTask.router;
			RouteRes res = routeRes;
			if (res != null) {
				if (res.success) {
					router.handleRoutes(res);
				} else if (router.codeType != null && router.codeType.equalsIgnoreCase("card")) {
					//orignal code is put in cache
					String cardNumber = router.cardNumber;
					LruMemCache memCache = LruMemCache.getInstance();
					// Stored in the LRU memory cache with the keys "scan", "CC" and "cardNumber"
					// before the scheme is processed.
					memCache.put("scan", "CC", "cardNumber", cardNumber);// 放入缓存

					//open the card scheme
	                SchemeParams schemeParams = new SchemeParams();
	                schemeParams.appId = "20000053";
	                schemeParams.bizType = "scancard";
	                schemeParams.bizData = "";
	                SchemeService schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName()));//
	            	schemeService.process(SchemeBuilder.buildSchemeUri(schemeParams));
	                
	                router.destroyDelayed();
	                CodeRouter.reportScanResult("Card");
				} else {
					CodeRouter.reportScanResult("_");
					router.showRouteError(res);
				}
			}else{
				router.getApplication().destroy(null);
			}

			// Same steps as CodeRouter.dismissLoading; an exception earlier in run skips them, and
			// every exception here is only logged.
			if (router.loadingDialog != null) {
				router.loadingDialog.dismiss();
				router.loadingDialog = null;
			}
		} catch (Exception e) {
			ScanLogger.error2("CodeRouter",e.getLocalizedMessage());
		}
	}
}// RouteResultTask
