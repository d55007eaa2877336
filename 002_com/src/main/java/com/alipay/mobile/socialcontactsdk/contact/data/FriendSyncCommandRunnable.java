/*
 * Handles one friend sync command: it logs the command, checks that it belongs to the user
 * currently held by ContactDataManager, and only then lets the manager respond to it.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;

final class FriendSyncCommandRunnable implements Runnable {
    final FriendDataSyncCallback callback;
    final SyncCommand command;

    FriendSyncCommandRunnable(FriendDataSyncCallback friendDataSyncCallback, SyncCommand syncCommand) {
        this.callback = friendDataSyncCallback;
        this.command = syncCommand;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "收到朋友Sync命令:" + this.command.command + "-" + this.command.id);
        ContactDataManager instance = ContactDataManager.getInstance();
        // Commands for another user, or commands that arrive before a manager exists, are logged
        // at debug level and dropped; TextUtils.equals also counts two null ids as a match.
        if (instance == null || !TextUtils.equals(this.command.userId, instance.mCurrentUserId)) {
            LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "收到朋友Sync命令:" + this.command.id + " 错误");
            return;
        }
        instance.responseFriendSyncCommand(this.command);
    }
}
