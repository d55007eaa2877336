/*
 * Handles one chat sync message on a worker thread. It may pause first for "UCHAT-D" messages, and
 * it drops the message when it belongs to a user other than the manager's current one. Otherwise
 * it updates the callback's receiving state and hands the message and its time to
 * SocialConDataManager.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class ChatSyncRunnable implements Runnable {
    final ChatDataSyncCallback callback;
    final String biz;
    final SyncMessage message;
    final long time;

    ChatSyncRunnable(ChatDataSyncCallback chatDataSyncCallback, String str, SyncMessage syncMessage, long j) {
        this.callback = chatDataSyncCallback;
        this.biz = str;
        this.message = syncMessage;
        this.time = j;
    }

    @Override
    public final void run() {
        // The counter is a static on ChatDataSyncCallback and is only incremented here, so only
        // the first three "UCHAT-D" messages wait one second each; later ones run at once.
        if (TextUtils.equals("UCHAT-D", this.biz) && ChatDataSyncCallback.sleepCount < 3) {
            try {
                ChatDataSyncCallback.sleepCount++;
                SocialLogger.info("ch", "聊天:收到讨论组sync,休眠1s第" + ChatDataSyncCallback.sleepCount + "次");
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                SocialLogger.error("ch", e);
            }
        }
        SocialLogger.info("ch", "聊天:收到" + this.message.biz + this.message.id + " 更多" + this.message.hasMore);
        SocialConDataManager instance = SocialConDataManager.getInstance();
        // A missing manager or a mismatched userId ends processing here; only ids ending in ",3"
        // or ",6" are also reported.
        if (instance == null || !TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            if (this.message.id.endsWith(",3") || this.message.id.endsWith(",6")) {
                ErrorReporter.mtBizReport("BIZ_ssdk", "100084", this.message.biz + "_" + (this.message.userId + ":" + (instance == null ? "" : instance.mCurrentUserId)), null);
            }
            SocialLogger.info("ch", "聊天:收到" + this.message.id + " error");
            return;
        }
        // Set before onSyncState and before the message is handed on.
        this.callback.receiving = this.message.hasMore;
        this.callback.onSyncState(this.callback.longLinkSyncService.querySyncState());
        instance.responseSyncMessage(this.message, this.time);
    }
}
