/*
 * For one global-revoke sync message, hands it to HomeCardDataManager.handleCardUpdateDelete, the
 * same handler the update-delete task uses, or logs an error when no manager exists.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;

final class CardRevokeSyncTask implements Runnable {

    final CardRevokeSyncCallback callback;

    final SyncMessage message;
    CardRevokeSyncTask(CardRevokeSyncCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }


    @Override
    public void run() {
        SocialLogger.info("casd_socialcard_sync","收到首页card下行全局撤销 Sync消息:" + this.message.id + " bizType:" + message.biz);
        HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
        // Unlike the other card sync tasks, no userId comparison is made here; any existing
        // manager receives the message.
        if (homeCardDataManager != null){
            homeCardDataManager.handleCardUpdateDelete(this.message);
            return;
        }
        SocialLogger.info("casd_socialcard_sync","收到首页card下行全局撤销  Sync消息:" + this.message.id + " 错误");

    }
}
