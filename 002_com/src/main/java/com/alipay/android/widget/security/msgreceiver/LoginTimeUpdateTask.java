/*
 * Runnable that copies a login timestamp into the current user's saved login history entry, found
 * under the "alipay" type, and saves it back. Any failure during the lookup or the save is logged
 * and swallowed, so the task never throws.
 */
package com.alipay.android.widget.security.msgreceiver;

import android.content.Context;

import com.ali.user.mobile.db.LoginHistoryDao;
import com.ali.user.mobile.login.LoginHistory;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoginTimeUpdateTask implements Runnable {
    final Context context;
    final long loginTime;
    final SecurityInitMsgReceiver receiver;

    LoginTimeUpdateTask(SecurityInitMsgReceiver securityInitMsgReceiver, Context context, long j) {
        this.receiver = securityInitMsgReceiver;
        this.context = context;
        this.loginTime = j;
    }

    public final void run() {
        try {
            LoginHistory loginHistoryByUserId = LoginHistoryDao.get(this.context).getLoginHistoryByUserId(SecurityInitMsgReceiver.getLoginService().getCurrentLoginUserId(), "alipay");
            // If the user has no history entry, nothing is written and no new entry is created.
            if (loginHistoryByUserId != null) {
                loginHistoryByUserId.loginTime = this.loginTime;
                LoginHistoryDao.get(this.context).saveHistory(loginHistoryByUserId);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("SecurityInitMsgReceiver", "update auto login time to aliuser fail", th);
        }
    }
}
