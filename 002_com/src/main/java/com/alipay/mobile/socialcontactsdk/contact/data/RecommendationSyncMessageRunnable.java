/*
 * Handles one recommendation sync message: it logs the message, checks its userId against
 * ContactDataManager's current user, and passes the whole message to
 * responseRecommendationSyncMessage on a match.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class RecommendationSyncMessageRunnable implements Runnable {
    final RecommendationDataSyncCallback callback;
    final SyncMessage message;

    RecommendationSyncMessageRunnable(RecommendationDataSyncCallback recommendationDataSyncCallback, SyncMessage syncMessage) {
        this.callback = recommendationDataSyncCallback;
        this.message = syncMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.logger.debug("SocialSdk_Sdk", "收到请求联系人Sync消息:" + this.message.id + " bizType:" + this.message.biz);
        ContactDataManager instance = ContactDataManager.getInstance();
        if (instance == null || !TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            // Dropped messages whose id ends in ",3" or ",6" are also reported with code 100084
            // and the message's biz; every dropped message gets an error log.
            if (this.message.id.endsWith(",3") || this.message.id.endsWith(",6")) {
                ErrorReporter.mtBizReport("BIZ_ssdk", "100084", this.message.biz, null);
            }
            this.callback.logger.error("SocialSdk_Sdk", "收到请求联系人Sync消息:" + this.message.id + " 错误");
            return;
        }
        // This overload takes the SyncMessage itself, while the list runnable passes a List.
        instance.responseRecommendationSyncMessage(this.message);
    }
}
