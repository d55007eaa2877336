/*
 * Runnable that hands one sync command to the callback's common handler, but only when that
 * handler exists and accepts the command's user id as the current user; otherwise the command is
 * dropped and only its id is logged.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;

final class GroupSyncCommandTask implements Runnable {
    final GroupInfoSyncCallback callback;
    final SyncCommand command;

    GroupSyncCommandTask(GroupInfoSyncCallback cb, SyncCommand cmd) {
        callback = cb;
        command = cmd;
    }

    @Override
    public final void run() {
        SocialLogger.info("gp", "收到群Sync命令:" + command.command + "-" + command.id);
        if (callback.commonCallback == null || !callback.commonCallback.belongsCurrentUser(command.userId)) {
            SocialLogger.info("gp", "收到群Sync命令:" + command.id + " 错误");
        } else {
            callback.commonCallback.responseSyncCommand(command.biz, command);
        }
    }
}
