/*
 * Resets the receiver's home info when a user logs in. It then loads that user's cached home info.
 */
package com.alipay.android.widgets.asset;

import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class UserLoginTask implements Runnable {
    final UserInfo userInfo;
    final WealthHomeBroadcastReceiver receiver;

    UserLoginTask(WealthHomeBroadcastReceiver wealthHomeBroadcastReceiver, UserInfo userInfo) {
        this.receiver = wealthHomeBroadcastReceiver;
        this.userInfo = userInfo;
    }

    @Override
    public final void run() {
        // The reset runs even when userInfo is null, so the old user's data is cleared either way;
        // only the cache load needs a user.
        this.receiver.newRpcProcess.resetWealthHomeInfo();
        if (this.userInfo != null) {
            this.receiver.newRpcProcess.loadCacheHomeInfo(this.userInfo.getUserId(), true);
        }
    }
}
