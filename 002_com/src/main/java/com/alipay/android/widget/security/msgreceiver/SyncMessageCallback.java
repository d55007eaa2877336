/*
 * Long-link sync callback: for each message, it logs the message, queues a SyncMessageTask on the
 * NORMAL schedule through SecurityUtil, then reports receipt to the sync service.
 */
package com.alipay.android.widget.security.msgreceiver;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;

final class SyncMessageCallback implements ISyncCallback {
    final SecurityInitMsgReceiver receiver;
    final LongLinkSyncService syncService;

    SyncMessageCallback(SecurityInitMsgReceiver msgReceiver, LongLinkSyncService longLinkSyncService) {
        this.receiver = msgReceiver;
        this.syncService = longLinkSyncService;
    }

    /**
     * Sync commands are accepted and ignored; only messages lead to any work.
     */
    public final void onReceiveCommand(SyncCommand syncCommand) {
    }

    public final void onReceiveMessage(SyncMessage sMessage) {
        LoggerFactory.getTraceLogger().debug("SecurityInitMsgReceiver", String.format("receive SilentDownload sync message：%s", new Object[]{sMessage.toString()}));
        SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new SyncMessageTask(this, sMessage));
        // Receipt is reported with the message's own userId, biz and id, right after the task has
        // been handed to executeTask.
        this.syncService.reportMsgReceived(sMessage.userId, sMessage.biz, sMessage.id);
    }
}
