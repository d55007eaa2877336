/*
 * Delivers one input sync message to SocialConDataManager.responseInputSyncMessage on a worker
 * thread, but only when its userId matches the manager's current user.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class InputSyncRunnable implements Runnable {
    final SyncMessage message;

    final InputSyncCallback callback;

    InputSyncRunnable(InputSyncCallback inputSyncCallback, SyncMessage syncMessage) {
        this.callback = inputSyncCallback;
        this.message = syncMessage;
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().verbose("SocialSdk_Sdk", "收到输入sync消息:" + this.message.id + " bizType:" + this.message.biz);
        SocialConDataManager instance = SocialConDataManager.getInstance();
        // The early return means the error log below is reached only for a missing manager or a
        // message for another user.
        if (instance != null && TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            instance.responseInputSyncMessage(this.message);
            return;
        }
        LoggerFactory.getTraceLogger().verbose("SocialSdk_Sdk", "收到会话sync消息:" + this.message.id + " error");
    }
}
