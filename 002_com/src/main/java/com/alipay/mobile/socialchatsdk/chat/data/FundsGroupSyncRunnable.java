/*
 * Hands one funds-group sync message to SocialConDataManager.responseFundsSyncMessage on a worker
 * thread, after logging its id and biz type.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

final class FundsGroupSyncRunnable implements Runnable {

    final FundsGroupSyncCallBack callback;
    final SyncMessage message;

    FundsGroupSyncRunnable(FundsGroupSyncCallBack fundsGroupSyncCallBack, SyncMessage syncMessage) {
        this.callback = fundsGroupSyncCallBack;
        this.message = syncMessage;
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().verbose("SocialSdk_Sdk", "收到经费群Sync消息:" + this.message.id + " bizType:" + this.message.biz);
        SocialConDataManager instance = SocialConDataManager.getInstance();
        // Messages for a user other than the manager's current one, or arriving while no manager
        // exists, are dropped without further logging.
        if (instance != null && TextUtils.equals(this.message.userId, instance.mCurrentUserId)) {
            instance.responseFundsSyncMessage(this.message);
        }
    }
}
