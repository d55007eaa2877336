/*
 * Handles one new-message sync on the callback's executor: if the message belongs to the current
 * home-card user, it acknowledges receipt through the manager's data processor without reading the
 * payload; otherwise it only logs.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;

final class CardNewMsgSyncTask implements Runnable {

    final CardNewMsgSyncCallback callback;

    final SyncMessage message;
    CardNewMsgSyncTask(CardNewMsgSyncCallback callback, SyncMessage message) {
        this.callback = callback;
        this.message = message;
    }


    @Override
    public void run() {
        SocialLogger.info("casd_socialcard_sync","收到首页card下行new msg Sync消息:" + this.message.id + " bizType:" + message.biz);
        HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
        // TextUtils.equals is null-safe, so a null message userId matches only a null manager
        // userId; a missing manager or a different user falls through to the error log.
        if (homeCardDataManager != null&&TextUtils.equals(this.message.userId,homeCardDataManager.userId)){
            final SyncMessage syncMessage = this.message;
            HomeCardDataProcessor homeCardDataProcesser = homeCardDataManager.cardDataProcessor;

            // A second check against the processor's own userId and a non-null msgData gates the
            // acknowledgement; failing it logs an error and the message is not reported received.
            if (syncMessage.msgData != null &&
                    homeCardDataProcesser.userId != null && homeCardDataProcesser.userId.equals(syncMessage.userId)) {
                // 报告已收到该sync消息
                homeCardDataProcesser.longLinkSyncService.reportMsgReceived(homeCardDataProcesser.userId, syncMessage.biz, syncMessage.id);

                SocialLogger.info("casd_HomeCardDataProcesser", "HomeCardDataProcessor:responseSyncMessage:报告sync收到" + syncMessage.biz + syncMessage.id);

            } else {
                SocialLogger.error("casd_HomeCardDataProcesser", "HomeCardDataProcessor:responseScSyncNewMsg:接收sync消息错误");
            }

            return;
        }
        SocialLogger.info("casd_socialcard_sync","收到首页card下行 new msg Sync消息:" + this.message.id + " 错误");

    }
}
