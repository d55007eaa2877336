/*
 * Background job handling one sync message about deleted social cards. It logs the message id and
 * biz, then passes the message to the timeline data manager's delete handler only when a manager
 * exists and the message's user id equals the manager's current user id.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;

final class SocialFeedDeleteTask implements Runnable {
    final SyncMessage message;
    final SocialFeedDeleteCallback callback;

    SocialFeedDeleteTask(SocialFeedDeleteCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        SocialLogger.info("tm_SocialFeedDeleteCallback", "收到社交删除card的下行Sync消息:" + message.id + " bizType:" + message.biz);
        TimelineDataManager manager = TimelineDataManager.getInstance();
        // A message for another account, or one with no manager, is only logged as an error line
        // and otherwise dropped.
        if (manager != null && TextUtils.equals(message.userId, manager.mCurrentUserId)) {
            manager.responseSocialFeedDelete(message);
        } else {
            SocialLogger.info("tm_SocialFeedDeleteCallback", "收到社交删除card的下行Sync消息:" + message.id + " 错误");
        }
    }
}
