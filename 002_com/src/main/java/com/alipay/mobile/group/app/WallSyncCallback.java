package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * "UCF-COMMUNITY-WALL": each message is acknowledged and handled by GroupSyncTask on the IO
 * executor. Commands are only logged.
 */
final class WallSyncCallback implements ISyncCallback {
    final GroupSyncManager manager;

    WallSyncCallback(GroupSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        if (message == null) {
            return;
        }
        manager.reportReceived(message);
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        GroupSyncTask task = new GroupSyncTask(this, message);
        if (taskScheduleService != null) {
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(task);
        } else {
            task.run();
        }
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        LogCatLog.d("GroupSync", "wall sync command: " + (command == null ? null : command.command));
    }
}
