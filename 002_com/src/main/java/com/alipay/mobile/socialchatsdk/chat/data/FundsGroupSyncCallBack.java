/*
 * Hands funds-group sync messages from the long-link sync service to FundsGroupSyncRunnable on an
 * ordered executor, and only logs sync commands.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class FundsGroupSyncCallBack implements ISyncCallback {

    private final OrderedExecutor executor;

    public FundsGroupSyncCallBack() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        // The executor is acquired once from the task schedule service and kept for the life of
        // this callback; every message goes through it.
        executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk",
            "收到经费群Sync命令:" + syncCommand.command + "-" + syncCommand.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // The message's biz is the queue key, so different biz values get separate keys; a null
        // message throws NullPointerException here before anything is queued.
        executor.submit(syncMessage.biz, new FundsGroupSyncRunnable(this,syncMessage));
    }
}
