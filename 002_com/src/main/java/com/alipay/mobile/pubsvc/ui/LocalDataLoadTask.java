/*
 * Loads the public account and its last operation for publicParams.publicId and the current user
 * from the local PPChatDao, and stores both on the activity. When an account row exists, it also
 * sets isLifeAccount from publicBizType and then posts LocalDataLoadedTask to the UI thread.
 */
package com.alipay.mobile.pubsvc.ui;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PPChatDao;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;

final class LocalDataLoadTask implements Runnable {
    final PPChatActivity activity;

    LocalDataLoadTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        // 从本地查询公众账号信息
        String currentUserId = PpChatUtils.getCurrentUserId();
        PPChatDao ppchatDaoInstance = DaoHelper.getPpchatDaoInstance();
        // Assigned even when the query returns null, which clears any account set earlier.
        this.activity.publicAccount = ppchatDaoInstance.queryPubSvcAccount(this.activity.publicParams.publicId, currentUserId);
        if (this.activity.publicAccount != null) {
            this.activity.isLifeAccount = LifePrefixChecker.isLifePrefixed(this.activity.publicAccount.publicBizType);
            LogCatUtil.debug("PPChatActivity",
                    new StringBuilder("loadFromLocal, isLifeAccount = ").append(this.activity.isLifeAccount).toString());
        }
        // 查询最后一次操作记录
        String queryLastOperate = ppchatDaoInstance.queryLastOperate(this.activity.publicParams.publicId,
                currentUserId);
        // An empty or null record leaves any earlier pendingThirdAccountId in place.
        if (!TextUtils.isEmpty(queryLastOperate)) {
            this.activity.pendingThirdAccountId = queryLastOperate;
        }
        // With no local account there is no UI callback, so onAccountLoaded only gets a non-null
        // account from here.
        if (this.activity.publicAccount != null) {
            this.activity.runOnUiThread(new LocalDataLoadedTask(this));
        }
    }
}
