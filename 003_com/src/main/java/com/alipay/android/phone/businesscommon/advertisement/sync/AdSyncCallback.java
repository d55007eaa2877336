/*
 * Receives pushed sync commands and messages and queues each as a handler task on AdExecutor's
 * ordered queue, passing this callback and the payload. Static helpers send three kinds of
 * acknowledgement, each keyed by user id, business and id: message received, command received and
 * command handled.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

/**
 * 广告位数据下推
 */
public final class AdSyncCallback implements ISyncCallback {
    static void reportMsgReceived(String userId, String biz, String id) {
        AdLogger.debug("reportMsgReceived:");
        // Acknowledgements go through the sync service held by the CdpConfig singleton.
        CdpConfig.getInstance().syncApi.reportMsgReceived(userId, biz, id);
    }

    /**
     * Reports that a command arrived. Completion is reported separately through reportCmdHandled.
     */
    static void reportCmdReceived(String userId, String biz, String id) {
        AdLogger.debug("reportCmdReceived:");
        CdpConfig.getInstance().syncApi.reportCmdReceived(userId, biz, id);
    }

    static void reportCmdHandled(String userId, String biz, String id) {
        AdLogger.debug("reportCmdHandled:");
        CdpConfig helper = CdpConfig.getInstance();
        AdLogger.verbose("AdSyncServiceHelper.reportCmdHandled:");
        helper.syncApi.reportCommandHandled(userId, biz, id);
    }

    public void onReceiveCommand(SyncCommand syncCommand) {
        // Returns before the command is processed, because SyncCommandHandler does the work later
        // on the executor.
        AdExecutor.getInstance().submitOrdered(new SyncCommandHandler(this,syncCommand));
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        AdExecutor.getInstance().submitOrdered(new SyncMessageHandler(this,message));
    }
}
