/*
 * Handles one friend sync message: it is logged, matched against the user currently held by
 * ContactDataManager, and passed to responseFriendSyncMessage only on a match.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class FriendSyncMessageRunnable implements Runnable {
    final FriendDataSyncCallback callback;
    final SyncMessage message;

    FriendSyncMessageRunnable(FriendDataSyncCallback friendDataSyncCallback, SyncMessage syncMessage) {
        this.callback = friendDataSyncCallback;
        this.message = syncMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "收到朋友Sync消息:" + this.message.id + " bizType:" + this.message.biz);
        ContactDataManager instance = ContactDataManager.getInstance();
        // A missing manager or a different userId drops the message with an error log, so messages
        // for another account never reach the manager.
        if (instance == null || !TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            // Only ids ending in ",3" or ",6" also file a business report with code 100084 and the
            // message's biz type; other dropped messages are only logged.
            if (this.message.id.endsWith(",3") || this.message.id.endsWith(",6")) {
                ErrorReporter.mtBizReport("BIZ_ssdk", "100084", this.message.biz, null);
            }
            SocialLogger.error("SocialSdk_Sdk", "收到朋友Sync消息:" + this.message.id + " 错误");
            return;
        }
        instance.responseFriendSyncMessage(this.message);
    }
}
