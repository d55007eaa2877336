/*
 * Long-link callback for edge sync: commands are only acknowledged, while each message is handed
 * to the URGENT executor of TaskScheduleService as a MessageHandleTask.
 */
package com.alipay.edge.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class SyncCallbackImpl  implements ISyncCallback {
    final EdgeSyncManager manager;

    SyncCallbackImpl(final EdgeSyncManager manager) {
        super();
        this.manager = manager;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    /** 收取命令 */
    @Override
    public void onReceiveCommand(SyncCommand command) {
        // The command is logged before the sync service is checked, so it shows in the log even
        // when it cannot be acknowledged.
        final LongLinkSyncService syncService = EdgeSyncManager.getLongLinkSyncService();
        manager.logger.info("EdgeSync", "onReceiveCommand() received command data: "
                + command.toString());
        // With no sync service the command is dropped unacknowledged; otherwise it is reported as
        // received and then as handled, in that order.
        if (syncService == null) {
            return;
        }

        //上报收取命令
        syncService.reportCmdReceived(command.userId, command.biz, command.id);
        //上报处理命令
        syncService.reportCommandHandled(command.userId, command.biz, command.id);
    }

    /** 收取消息 */
    @Override
    public void onReceiveMessage(final SyncMessage msg){
        // Null messages are ignored, and parsing runs off the callback thread, so the long-link
        // thread is not held by JSON work or config updates.
        if (msg != null) {
            ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new MessageHandleTask(this.manager, msg));
        }
    }
}
