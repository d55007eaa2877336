/*
 * Handles commands and messages that arrive over the long-link sync channel for the edge sync
 * manager. Commands are only logged, then reported as both received and handled. Messages are
 * moved onto the app's urgent task executor, where SyncMessageTask parses them and reports them
 * received.
 */
package com.alipay.edge.impl;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class EdgeSyncCallback
        implements ISyncCallback {
    final EdgeSyncManager manager;

    EdgeSyncCallback(EdgeSyncManager manager) {
        this.manager = manager;
    }

    public final void onReceiveCommand(SyncCommand command) {
        LongLinkSyncService syncService = EdgeSyncManager.getLongLinkSyncService();
        this.manager.logger.info("EdgeSync", "onReceiveCommand() received command data: " + command.toString());
        // Without the sync service the command is logged but never reported as received or
        // handled.
        if (syncService != null) {
            syncService.reportCmdReceived(command.userId, command.biz, command.id);
            syncService.reportCommandHandled(command.userId, command.biz, command.id);
        }
    }

    public final void onReceiveMessage(SyncMessage message) {
        EdgeSyncManager manager = this.manager;
        // A null message is dropped, with no task scheduled and no report sent.
        if (message != null) {
            TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new SyncMessageTask(manager, message));
        }
    }
}
