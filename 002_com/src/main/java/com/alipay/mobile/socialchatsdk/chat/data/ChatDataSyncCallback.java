/*
 * Receives chat sync messages, local payloads and connection-state changes from the long-link sync
 * service and turns them into queued chat work and a coarse chat state. Messages and local
 * payloads are wrapped in runnables that get this callback and are submitted to one ordered
 * executor keyed by business type, so processing happens off the callback thread. Each state
 * change is stored in syncState, collapsed into chatState and, when notified, broadcast through
 * the data-set notification service under "chatsyncstate". The constructor seeds both states from
 * the service's current state, so getCurrentState has a value before any callback arrives.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback.SyncState;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class ChatDataSyncCallback implements ISyncCallback, ISyncStateCallback {
    private ChatDataSyncCallback$ChatState chatState;
    /**
     * 正在接收标志位.
     */
    boolean receiving;
    static int sleepCount = 0;
    private final DataSetNotificationService dataSetNotifier;
    private final OrderedExecutor orderedExecutor;
    private ISyncStateCallback.SyncState syncState;
    final LongLinkSyncService longLinkSyncService;

    public ChatDataSyncCallback(LongLinkSyncService longLinkSyncService) {
        this.longLinkSyncService = longLinkSyncService;
        this.receiving = false;
        dataSetNotifier = (DataSetNotificationService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(DataSetNotificationService.class.getName());
        orderedExecutor = ThreadExecutorUtil.acquireOrderedExecutor();
        // Reading the current state and pushing it through onSyncState sets chatState and notifies
        // subscribers at once, instead of leaving chatState null until the service reports a
        // change.
        syncState = longLinkSyncService.querySyncState();
        onSyncState(syncState);
    }

    /**
     * 根据sync状态更新聊天状态, notify为true时通知订阅方.
     */
    private void updateSyncState(ISyncStateCallback.SyncState syncState, boolean notify) {
        // Only real transitions are logged; a repeated report of the same state is still stored
        // and, from onSyncState, notified again.
        if (this.syncState != syncState) {
            SocialLogger.info("ch", "Sync状态变更" + syncState.name() + " 正在接收" + receiving);
        }
        this.syncState = syncState;
        // Every state other than NOT_AVAILABLE maps to CONNECTEDIDLE, so subscribers only ever see
        // these two chat states.
        switch (syncState) {
            case NOT_AVAILABLE:
                chatState = ChatDataSyncCallback$ChatState.NOT_AVAILABLE;
                break;
            default:
                chatState = ChatDataSyncCallback$ChatState.CONNECTEDIDLE;
                break;
        }
        if (notify) {
            // The enum ordinal is sent as the value, so reordering the ChatState constants changes
            // what subscribers receive.
            dataSetNotifier
                .notifyChange("chatsyncstate", "state", null, null, 1, chatState.ordinal());
        }
    }

    public ChatDataSyncCallback$ChatState getCurrentState() {
        return chatState;
    }

    /**
     * Re-reads the state from the service and updates the local fields without notifying
     * subscribers.
     */
    public void initSyncStateAgain() {
        ISyncStateCallback.SyncState querySyncState = longLinkSyncService.querySyncState();
        SocialLogger.info("ch", "Sync状态主动刷新" + querySyncState.name() + " 正在接收" + receiving);
        updateSyncState(querySyncState, false);
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger
            .info("ch", "聊天:sync命令" + syncCommand.command + "-" + syncCommand.id);
    }

    public void onReceiveLocalMessage(String topic, String message) {
        // Local payloads share the "UCHAT" queue key with ordinary chat messages.
        orderedExecutor.submit("UCHAT", new LocalPayloadRunnable(this, topic, message));
    }

    @Override
    public void onSyncState(ISyncStateCallback.SyncState syncState) {
        synchronized (ChatDataSyncCallback.this) {
            updateSyncState(syncState, true);
        }
    }

    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        if (syncMessage != null) {
            String bizType = "UCHAT";
            // Example: biz "UCHAT-D" is queued under "UCHAT-D"; any other biz, including null
            // (equals on the literal returns false), goes under "UCHAT".
            if ("UCHAT-D".equals(syncMessage.biz)) {
                bizType = syncMessage.biz;
            }
            // Taken at delivery, before queuing, so the runnable gets the push time rather than
            // the time it starts running.
            long recentPushTime = System.currentTimeMillis();
            SocialLogger
                .info("ch",
                    "聊天:投递" + syncMessage.biz + syncMessage.id);
            orderedExecutor
                .submit(bizType, new ChatSyncRunnable(this, bizType, syncMessage, recentPushTime));
        } else {
            // A null message is only logged; nothing is queued.
            SocialLogger.info("ch", "聊天:收到空");
        }
    }
}
