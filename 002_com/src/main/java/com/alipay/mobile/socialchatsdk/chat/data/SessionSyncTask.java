/*
 * A Runnable that handles one session sync message. After logging its id and biz type, it forwards
 * the message to SocialConDataManager's responseSessionSyncMessage.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class SessionSyncTask implements Runnable {
    final SessionSyncCallBack callback;
    final SyncMessage syncMessage;

    SessionSyncTask(SessionSyncCallBack sessionSyncCallBack, SyncMessage syncMessage2) {
        this.callback = sessionSyncCallBack;
        this.syncMessage = syncMessage2;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().verbose("SocialSdk_Sdk", "收到外部系统会话消息:" + this.syncMessage.id + " bizType:" + this.syncMessage.biz);
        SocialConDataManager instance = SocialConDataManager.getInstance();
        // The message is dropped when no manager instance exists or its userId differs from
        // mCurrentUserId. Two null ids count as equal, so that case still passes.
        if (instance != null && TextUtils.equals(this.syncMessage.userId, instance.mCurrentUserId)) {
            instance.responseSessionSyncMessage(this.syncMessage);
        }
    }
}
