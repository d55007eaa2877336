/*
 * Handles one sync message as a Runnable on behalf of a SyncProcessor, whose messageHandler
 * receives the result. The message is dropped unless its userId equals the current user; otherwise
 * the user session and data transfer are set up first, then the server config map is fetched and
 * passed with the message to the handler. Its biz value picks the path: box and bill messages are
 * split into a list, while global and cancel messages are converted as one message.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import android.text.TextUtils;

import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.DataTransferManager;
import com.alipay.mbxsgsg.config.ServerConfig;
import com.alipay.mbxsgsg.config.UserSession;
import com.alipay.mbxsgsg.user.CurrentUserHolder;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.List;
import java.util.Map;

/**
 * Both fields are set once in the constructor; the handler is read from the processor only when
 * run executes.
 */
final class SyncMessageTask implements Runnable {
    final SyncMessage syncMessage;
    final SyncProcessor processor;

    SyncMessageTask(SyncProcessor processor, SyncMessage syncMessage) {
        this.processor = processor;
        this.syncMessage = syncMessage;
    }

    public final void run() {
        LogCatUtil.info("MsgBoxStatic_SyncProcessor", "process syncMsg" + syncMessage.msgData);
        MessageHandler handler = processor.messageHandler;
        LogCatUtil.info("MsgBoxStatic_MessageHandler", "handleSyncMsg: syncBiz=" + syncMessage.biz);
        String userId = syncMessage.userId;
        String currentUserId = CurrentUserHolder.getUserId();
        // Only messages addressed to the currently logged-in user are handled
        if (!TextUtils.equals(currentUserId, userId)) {
            LogCatUtil.info("MsgBoxStatic_MessageHandler", "handleSyncMsg: vaild useId fail");
        } else {
            // Session init and data transfer run for every message that passes the user check,
            // before any biz is examined, so even an unknown biz triggers them.
            UserSession.init(currentUserId);
            DataTransferManager.getInstance().transferData(currentUserId);
            Map config = ServerConfig.getConfigMap();
            // MSG-BOX and MSG-BILL take the list path below; MSG-GLOBAL and MSG-CANCEL go to
            // handleGlobalMessage; any other biz is only logged.
            if (!"MSG-BOX".equals(syncMessage.biz) && !"MSG-BILL".equals(syncMessage.biz)) {
                if (!"MSG-GLOBAL".equals(syncMessage.biz) && !"MSG-CANCEL".equals(syncMessage.biz)) {
                    LogCatUtil.error("MsgBoxStatic_MessageHandler", "handleSyncMsg: unKnow syncBiz=" + syncMessage.biz);
                } else {
                    handler.handleGlobalMessage(MessageConverter.convertSyncMessage(syncMessage), userId, config);
                }
            } else {
                List list = MessageConverter.extractMessages(syncMessage.msgData);
                // An empty extraction result is turned into null, so the handler gets null for
                // both cases but is still called.
                if (list == null || list.isEmpty()) {
                    LogCatUtil.info("MessageConverter", "message extract result is null");
                    list = null;
                }
                handler.handleBoxMessages(list, userId, config);
            }
        }
        // This log runs on every path, including a user mismatch and an unknown biz.
        LogCatUtil.info("MsgBoxStatic_SyncProcessor", "reportMsgReceived：userId=" + syncMessage.userId + ",biz=" + syncMessage.biz +
                ",id=" + syncMessage.id);
    }
}
