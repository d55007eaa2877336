/*
 * Hands input sync messages from the long-link sync service to InputSyncRunnable on an ordered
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

public class InputSyncCallback implements ISyncCallback {

    private final OrderedExecutor executor;

    public InputSyncCallback() {
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        // Acquired once in the constructor from the task schedule service; all later messages are
        // submitted to this same executor.
        executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk",
            "收到输入sync命令:" + syncCommand.command + "-" + syncCommand.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        // Queued under the message's biz with this callback passed along; a null message fails
        // with NullPointerException on the field access, so nothing reaches the runnable.
        executor.submit(syncMessage.biz, new InputSyncRunnable(this,syncMessage));
    }
}
