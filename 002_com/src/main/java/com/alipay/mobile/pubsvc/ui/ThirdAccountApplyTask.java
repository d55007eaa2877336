/*
 * Applies for a third-party account under the account's publicId and passes the result to the
 * activity's handleThirdAccountResult on the same thread.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

final class ThirdAccountApplyTask implements Runnable {
    final PPChatActivity activity;
    
    final PubSvcAccountBean account;

    ThirdAccountApplyTask(PPChatActivity pPChatActivity, PubSvcAccountBean pubSvcAccount) {
        activity = pPChatActivity;
        account = pubSvcAccount;
    }

    public final void run() {
        // Without an account or its layout info, nothing is applied for and no result is handled.
        if (account != null && account.mAccountLayoutInfo != null) {
            ApplyThirdAccountRes result = PubSvcUtil.applyThirdAccount(account.mAccountLayoutInfo.publicId);
            activity.handleThirdAccountResult(result);
        }
    }
}
