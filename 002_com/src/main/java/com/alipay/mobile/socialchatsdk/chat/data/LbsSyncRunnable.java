/*
 * Forwards one LBS sync message to SocialConDataManager.responseLbsSyncMessage on a worker thread,
 * logging its id and biz type first.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class LbsSyncRunnable implements Runnable {
    final LbsSyncCallback callback;

    final SyncMessage message;

    LbsSyncRunnable(LbsSyncCallback lbsSyncCallback, SyncMessage syncMessage) {
        this.callback = lbsSyncCallback;
        this.message = syncMessage;
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().verbose("SocialSdk_Sdk", "收到LBSsync消息:" + this.message.id + " bizType:" + this.message.biz);
        SocialConDataManager instance = SocialConDataManager.getInstance();
        // TextUtils.equals treats two nulls as equal, so a null userId passes only if the current
        // user id is null too; mismatches are dropped silently.
        if (instance != null && TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            instance.responseLbsSyncMessage(this.message);
        }
    }
}
