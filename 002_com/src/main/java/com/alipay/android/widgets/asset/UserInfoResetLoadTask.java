/*
 * Runnable that resets the wealth home info through the receiver's RPC process. If a user info is
 * given, it then reloads the cached home info for that user's id; a null user only gets the reset.
 */
package com.alipay.android.widgets.asset;

import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class UserInfoResetLoadTask implements Runnable {
    final UserInfo userInfo;
    final WealthHomeBroadcastReceiver receiver;

    UserInfoResetLoadTask(WealthHomeBroadcastReceiver receiver, UserInfo userInfo) {
        this.receiver = receiver;
        this.userInfo = userInfo;
    }

    public final void run() {
        this.receiver.newRpcProcess.resetWealthHomeInfo();
        if (this.userInfo != null) {
            this.receiver.newRpcProcess.loadCacheHomeInfo(this.userInfo.getUserId(), true);
        }
    }
}
