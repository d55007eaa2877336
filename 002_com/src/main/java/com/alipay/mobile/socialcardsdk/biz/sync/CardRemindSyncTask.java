/*
 * For one remind sync message, passes it to HomeCardDataManager.handleRemind when a manager exists
 * and its userId matches the message's userId; otherwise it logs the message id as an error.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;

final class CardRemindSyncTask implements Runnable {

    final CardRemindSyncCallback callback;

    final SyncMessage message;
    CardRemindSyncTask(CardRemindSyncCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }


    @Override
    public void run() {
        SocialLogger.info("casd_socialcard_sync","收到首页card下行提醒 Sync消息:" + this.message.id + " bizType:" + message.biz);
        HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
        // Null-safe comparison, so two null userIds count as a match; the return below keeps the
        // error log for the failure path only.
        if (homeCardDataManager != null && TextUtils.equals(this.message.userId,homeCardDataManager.userId)){
            homeCardDataManager.handleRemind(this.message);
            return;
        }
        SocialLogger.info("casd_socialcard_sync","收到首页card下行提醒 Sync消息:" + this.message.id + " 错误");

    }
}
