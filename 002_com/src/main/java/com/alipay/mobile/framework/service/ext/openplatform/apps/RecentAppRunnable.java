/*
 * Records the given ApkApp as recently used. It looks up ExternalServiceManager from the micro
 * application context, gets AppManageService from it, and adds the app id before logging it.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class RecentAppRunnable implements Runnable {
	final ApkApp app;

	RecentAppRunnable(ApkApp app) {
		this.app = app;
	}

	/**
	 * The lookups chain with casts and no null checks, so either service missing makes run throw.
	 */
	public final void run() {
		((AppManageService) ((ExternalServiceManager) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ExternalServiceManager.class.getName()))
				.getExternalService(AppManageService.class.getName())).addRecentApp(app.getAppId());
		LoggerFactory.getTraceLogger().debug("ApkApp", "addRecentApp" + app.getAppId());
	}
}
