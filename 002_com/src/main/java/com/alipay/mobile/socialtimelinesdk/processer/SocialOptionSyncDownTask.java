/*
 * Runnable that handles one like-and-comment sync message. It logs the message id and biz type,
 * then hands the message to TimelineDataManager if the message belongs to the current user;
 * otherwise it only logs.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;

final class SocialOptionSyncDownTask implements Runnable {
    final SocialOptionSyncDownCallback callback;
    final SyncMessage syncMessage;

    SocialOptionSyncDownTask(SocialOptionSyncDownCallback socialOptionSyncDownCallback, SyncMessage message) {
        this.callback = socialOptionSyncDownCallback;
        this.syncMessage = message;
    }

    public final void run() {
        SocialLogger.info("tm_SocialOptionSyncDownCallback", "收到点赞评论下行下行Sync消息:" + this.syncMessage.id + " bizType:" + this.syncMessage.biz);
        // The manager may be null, in which case the message goes to the error log branch instead.
        TimelineDataManager instance = TimelineDataManager.getInstance();
        // Only handle messages addressed to the currently logged-in user
        if (instance != null && TextUtils.equals(this.syncMessage.userId, instance.mCurrentUserId)) {
            // All handling of the message's content happens inside TimelineDataManager.
            instance.responseSocialOptonSyncDown(this.syncMessage);
        } else {
            SocialLogger.info("tm_SocialOptionSyncDownCallback", "收到点赞评论下行Sync消息:" + this.syncMessage.id + " 错误");
        }
    }
}
