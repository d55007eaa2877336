/*
 * Background job handling one sync message about a friend's published feed. It logs the message id
 * and biz, then passes the message to the timeline data manager's publish handler only when a
 * manager exists and the message's user id equals the manager's current user id.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;

final class SocialFriendPublishTask implements Runnable {
    final SyncMessage message;
    final SocialFriendPublishCallback callback;

    SocialFriendPublishTask(SocialFriendPublishCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        SocialLogger.info("tm_SocialFriendPublishCallback", "收到社交朋友更新动态的Sync消息:" + message.id + " bizType:" + message.biz);
        TimelineDataManager manager = TimelineDataManager.getInstance();
        // A message for another account, or one with no manager, is only logged as an error line
        // and otherwise dropped.
        if (manager != null && TextUtils.equals(message.userId, manager.mCurrentUserId)) {
            manager.responseFriendPublish(message);
        } else {
            SocialLogger.info("tm_SocialFriendPublishCallback", "收到社交朋友更新动态的Sync消息:" + message.id + " 错误");
        }
    }
}
