/*
 * Runnable that subscribes to the two resource-preload business types on the long-link sync
 * service and attaches a ResourceSyncCallback to each. If the application context or the sync
 * service is missing, it logs an error, reports code 8018 and returns without registering
 * anything.
 */
package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public class ResourceSyncRegister implements Runnable{
	public void run(){
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		if (microApplicationContext == null) {
			LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "MicroApplicationContext is NULL");
			BehaviorReporter.reportException("SyncGetDataError", "8018", "MicroApplicationContext is NULL");
			return;
		}
		
		LongLinkSyncService synService = (LongLinkSyncService) microApplicationContext.findServiceByInterface(LongLinkSyncService.class.getName());
		if(synService==null){
			LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "LongLinkSyncService is NULL");
			BehaviorReporter.reportException("SyncGetDataError", "8018", "LongLinkSyncService is NULL");
			return;
		}
		// Both types are registered before their callbacks are attached. Each type gets its own
		// callback instance, and the two share the same sync service.
		synService.registerBiz("RESOURCE-PRELOAD-NOTIFY");
		synService.registerBiz("RESOURCE-PRELOAD-USER");
		synService.registerBizCallback("RESOURCE-PRELOAD-NOTIFY", new ResourceSyncCallback(synService));
		synService.registerBizCallback("RESOURCE-PRELOAD-USER", new ResourceSyncCallback(synService));
	}
}
