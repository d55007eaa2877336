/*
 * Receives sync commands and messages from the long-link service, wraps each one in a task that
 * also holds this callback, and submits it to an ordered executor keyed by the item's biz value.
 * The SyncCommonCallback, which GroupDataManager implements, supplies the user check and the
 * command and message handlers. The executor is acquired once, in the constructor.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * 刷新群信息数据的回调
 */
public class GroupInfoSyncCallback implements ISyncCallback {

    /**
     * Separates the handling logic from the sync registration, so a manager can serve as the
     * handler for this callback.
     */
    public interface SyncCommonCallback {

        boolean belongsCurrentUser(String userId);

        void responseSyncCommand(String userId, SyncCommand syncCommand);

        void responseSyncMessage(String userId, SyncMessage syncMessage);
    }

    final SyncCommonCallback commonCallback;

    public GroupInfoSyncCallback(SyncCommonCallback commonCallback) {
        this.commonCallback = commonCallback;
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                .getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The final field declared below the constructor is assigned here; it comes from the task
        // schedule service.
        orderedExecutor = taskScheduleService.acquireOrderedExecutor();
    }

    private final OrderedExecutor orderedExecutor;

    // 计数器
    static int sequence = 0;

    /**
     * Counts one more delayed retry of a discussion-group change message.
     */
    static void prepareRetry() {
        // Static, so the count is shared by all instances; this class only increments it and never
        // resets it.
        sequence++;
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        GroupSyncCommandTask command = new GroupSyncCommandTask(this, syncCommand);
        // Keyed by biz, so items with the same biz go through the ordered executor under one key.
        orderedExecutor.submit(syncCommand.biz, command);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        GroupSyncMessageTask msg = new GroupSyncMessageTask(this, syncMessage);
        // Messages use the same biz key as commands.
        orderedExecutor.submit(syncMessage.biz, msg);
    }
}
