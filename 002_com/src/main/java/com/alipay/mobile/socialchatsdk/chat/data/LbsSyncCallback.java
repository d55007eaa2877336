/*
 * Hands LBS sync messages from the long-link sync service to LbsSyncRunnable on an ordered
 * executor, and only logs sync commands.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class LbsSyncCallback implements ISyncCallback {

    private final OrderedExecutor executor;

    public LbsSyncCallback() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        // One executor per callback instance, acquired at construction from the task schedule
        // service and reused for every message.
        executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk",
            "收到LBSsync命令:" + syncCommand.command + "-" + syncCommand.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // The message's biz serves as the queue key and this callback goes to the runnable; a null
        // message throws NullPointerException before anything is submitted.
        executor.submit(syncMessage.biz, new LbsSyncRunnable(this,syncMessage));
    }
}
