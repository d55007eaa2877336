/*
 * Handles one contact-book sync message: it is logged through the callback's logger and forwarded
 * to ContactDataManager.responseMobileSyncMessage only if it belongs to the manager's current
 * user.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class MobileSyncMessageRunnable implements Runnable {
    final MobileDataSyncCallback callback;
    final SyncMessage message;

    MobileSyncMessageRunnable(MobileDataSyncCallback mobileDataSyncCallback, SyncMessage syncMessage) {
        this.callback = mobileDataSyncCallback;
        this.message = syncMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.logger.debug("SocialSdk_Sdk", "收到通讯录Sync消息:" + this.message.id + " bizType:" + this.message.biz);
        ContactDataManager instance = ContactDataManager.getInstance();
        // Mismatched messages, or messages that arrive before a manager exists, are dropped with
        // only a debug log; unlike the friend-message path, no business report is filed.
        if (instance == null || !TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            this.callback.logger.debug("SocialSdk_Sdk", "收到通讯录Sync消息:" + this.message.id + "错误");
            return;
        }
        instance.responseMobileSyncMessage(this.message);
    }
}
