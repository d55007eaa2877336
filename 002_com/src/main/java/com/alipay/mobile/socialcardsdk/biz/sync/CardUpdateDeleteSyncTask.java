/*
 * For one update-delete sync message, forwards it to HomeCardDataManager.handleCardUpdateDelete
 * when the manager exists and belongs to the message's user, else logs the message id as an error.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;

final class CardUpdateDeleteSyncTask implements Runnable {

    final CardUpdateDeleteSyncCallback callback;

    final SyncMessage message;
    CardUpdateDeleteSyncTask(CardUpdateDeleteSyncCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }


    @Override
    public void run() {
        SocialLogger.info("casd_socialcard_sync","收到首页card下行 update delete Sync消息:" + this.message.id + " bizType:" + message.biz);
        HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
        // TextUtils.equals treats two nulls as equal; this user check is what separates this path
        // from the revoke task, which calls the same handler without it.
        if (homeCardDataManager != null && TextUtils.equals(this.message.userId,homeCardDataManager.userId)){
            homeCardDataManager.handleCardUpdateDelete(this.message);
            return;
        }
        SocialLogger.info("casd_socialcard_sync","收到首页card下行update delete  Sync消息:" + this.message.id + " 错误");

    }
}
