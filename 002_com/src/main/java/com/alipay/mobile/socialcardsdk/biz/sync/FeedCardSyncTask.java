/*
 * For one feed-card sync message, calls HomeCardDataManager.handleNormalCardSync when a manager
 * exists and its userId equals the message's userId; otherwise it logs the message id as an error.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;

final class FeedCardSyncTask implements Runnable {

    final FeedCardSyncCallback callback;

    final SyncMessage message;
    FeedCardSyncTask(FeedCardSyncCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }


    @Override
    public void run() {
        SocialLogger.info("casd_fucard_sync","收到首页_fucard_sync下行 Sync消息:" + this.message.id + " bizType:" + message.biz);
        HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
        // Null-safe match, so both userIds null passes; the return keeps the error log for the
        // failure path only.
        if (homeCardDataManager != null && TextUtils.equals(this.message.userId,homeCardDataManager.userId)){
            homeCardDataManager.handleNormalCardSync(this.message);
            return;
        }
        SocialLogger.info("casd_fucard_sync","收到首页_fucard_sync下行 Sync消息:" + this.message.id + " 错误");

    }
}
