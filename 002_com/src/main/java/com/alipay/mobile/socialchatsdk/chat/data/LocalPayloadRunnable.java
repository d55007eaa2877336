/*
 * Hands a locally generated payload to SocialConDataManager.responsePayloadMessage on a worker
 * thread. This happens only if the user it was made for is still the manager's current user;
 * otherwise the payload is logged as stale and dropped.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class LocalPayloadRunnable implements Runnable {
    final ChatDataSyncCallback callback;
    final String userId;
    final String payload;

    LocalPayloadRunnable(ChatDataSyncCallback chatDataSyncCallback, String str, String str2) {
        this.callback = chatDataSyncCallback;
        this.userId = str;
        this.payload = str2;
    }

    @Override
    public final void run() {
        SocialLogger.info("ch", "收到本地生成消息");
        SocialConDataManager instance = SocialConDataManager.getInstance();
        if (instance != null && TextUtils.equals(this.userId, instance.mCurrentUserId)) {
            instance.responsePayloadMessage(this.payload);
        } else {
            SocialLogger.info("ch", "本地消息已经切换用户");
        }
    }
}
