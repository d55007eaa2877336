/*
 * Receives long-link sync pushes for the clean-follow key registered in
 * CleanFollowHelper.bindActivity. Commands are only logged. Each message is handed to a background
 * executor as a ReceivedMessageTask, which keeps parsing and preference writes off the callback
 * thread and gives the task the sync service for acknowledgment.
 */
package com.alipay.mobile.pubsvc.ui.util;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CleanFollowSyncCallback implements ISyncCallback {
    final LongLinkSyncService syncService;

    CleanFollowSyncCallback(LongLinkSyncService longLinkSyncService) {
        syncService = longLinkSyncService;
    }

    public final void onReceiveCommand(SyncCommand syncCommand) {
        LogCatUtil.debug("CleanFollowHelper", "[ onReceiveCommand ] " + syncCommand);
    }

    public final void onReceiveMessage(SyncMessage syncMessage) {
        BackgroundExecutor.execute(new ReceivedMessageTask(this, syncMessage));
    }
}
