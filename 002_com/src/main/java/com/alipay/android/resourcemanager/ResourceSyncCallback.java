/*
 * Long-link sync callback for the two resource-preload business types. Each message of either type
 * is handed to TaskScheduleService as a ResourceSyncTask, together with the scheduler and the sync
 * service. The callback itself only schedules this work, and messages of other types are ignored.
 */
package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.concurrent.TimeUnit;

public final class ResourceSyncCallback implements ISyncCallback {
	private final LongLinkSyncService syncService;
	
	public ResourceSyncCallback(LongLinkSyncService synService) {
		this.syncService = synService;
	}

	/**
	 * Commands are ignored; only messages lead to work.
	 */
	public final void onReceiveCommand(SyncCommand syncCommand) {
	}

	public final void onReceiveMessage(SyncMessage syncMessage) {
		if ("RESOURCE-PRELOAD-NOTIFY".equals(syncMessage.biz) || "RESOURCE-PRELOAD-USER".equals(syncMessage.biz)) {
			TaskScheduleService taskScheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
			if(taskScheduleService!=null){
				taskScheduleService.schedule(new ResourceSyncTask(syncMessage, taskScheduleService, syncService), "ResourceSyncHandler", 0L, TimeUnit.MILLISECONDS);
			}else{
				LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "TaskScheduleService is NULL");
				BehaviorReporter.reportException("SyncGetDataError", "8018", "TaskScheduleService is NULL");
			}
			
		}
	}
}
