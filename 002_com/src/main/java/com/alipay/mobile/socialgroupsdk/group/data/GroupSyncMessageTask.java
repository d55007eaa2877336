/*
 * Runnable that delivers one sync message to the callback's common handler after the same
 * current-user check used for sync commands. Discussion-change messages (biz UCHAT-B) may first be
 * delayed by one second, depending on the static sequence counter shared through
 * GroupInfoSyncCallback.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class GroupSyncMessageTask implements Runnable {
    final GroupInfoSyncCallback callback;
    final SyncMessage message;

    GroupSyncMessageTask(GroupInfoSyncCallback cb, SyncMessage msg) {
        callback = cb;
        message = msg;
    }

    @Override
    public final void run() {
        // The counter is read before prepareRetry runs, so the delay applies only while it is
        // below 3 at check time; messages of any other biz are never delayed.
        if (TextUtils.equals("UCHAT-B", message.biz) && GroupInfoSyncCallback.sequence < 3) {
            try {
                GroupInfoSyncCallback.prepareRetry();
                SocialLogger.info("gp", "收到讨论组变更sync消息，休眠1s，第" + GroupInfoSyncCallback.sequence + "次");
                Thread.sleep(1000L);
            } catch (InterruptedException ex) {
                SocialLogger.error("gp", ex);
            }
        }

        SocialLogger.info("gp", "收到群Sync消息:" + message.id + " bizType:" + message.biz);
        if (callback.commonCallback == null || !callback.commonCallback.belongsCurrentUser(message.userId)) {
            SocialLogger.info("gp", "收到群Sync消息:" + message.id + " 错误");
        } else {
            callback.commonCallback.responseSyncMessage(message.biz, message);
        }
    }
}
