/*
 * Sync callback for recommendation and contact-request data: commands are only logged, while
 * messages are queued on an ordered executor from TaskScheduleService and handled by
 * RecommendationSyncMessageRunnable or RecommendationSyncListRunnable. Both runnables use the
 * shared logger field and check the current user before they hand data to ContactDataManager.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.List;

public class RecommendationDataSyncCallback implements ISyncCallback {
    /**
     * Acquired once in the constructor, so construction needs the AlipayApplication context and
     * TaskScheduleService to be available.
     */
    private final OrderedExecutor orderedExecutor;

    final TraceLogger logger = LoggerFactory.getTraceLogger();

    public RecommendationDataSyncCallback() {
        this.orderedExecutor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireOrderedExecutor();
    }

    @Override // com.alipay.mobile.rome.longlinkservice.ISyncCallback
    public void onReceiveCommand(SyncCommand syncCommand) {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "收到请求联系人Sync命令:" + syncCommand.command + "-" + syncCommand.id);
    }

    @Override // com.alipay.mobile.rome.longlinkservice.ISyncCallback
    public void onReceiveMessage(SyncMessage syncMessage) {
        // Each message is submitted under its own biz type as the executor key.
        this.orderedExecutor.submit(syncMessage.biz, new RecommendationSyncMessageRunnable(this, syncMessage));
    }

    public void onReceiveMessage(String str, List list) {
        // List deliveries from other syncs all share the fixed key UCHAT-MRF; the user id is
        // checked later, inside the runnable.
        this.orderedExecutor.submit("UCHAT-MRF", new RecommendationSyncListRunnable(this, str, list));
    }
}
