/*
 * Login work that runs off the main thread for H5AppLoginReceiver. It releases BugMe, sets the LDC
 * level from the userId extra, schedules the login event with the flags it reads, and resets the
 * app database when the account is switched.
 */
package com.alipay.mobile.nebulabiz.receiver;

import android.content.Intent;

import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.appcenter.H5LoginConfig;

class LoginUpdateTask implements Runnable {
    final Intent intent;

    LoginUpdateTask(Intent intent) {
        this.intent = intent;
    }

    public void run() {
        try {
            H5AppLoginReceiver.releaseBugMe();
            H5Utils.setLdcLevel(this.intent.getStringExtra("userId"));
            boolean withPwd = false;
            // withPwd stays false when the intent has no extras bundle.
            if (this.intent.getExtras() != null) {
                withPwd = this.intent.getExtras().getBoolean("com.alipay.security.withPwd");
            }
            boolean switchAccount = this.intent.getBooleanExtra("switchaccount", false);
            boolean firstLogin = H5LoginConfig.getInstance().isFirstLoginThisVersion();
            // The event is posted after LOGIN_UPDATE_DELAY_TIME (5000 ms by default), while the
            // database work below continues on this thread.
            H5Utils.runOnMain(new LoginEventRunnable(switchAccount, firstLogin, withPwd), (long) H5AppLoginReceiver.LOGIN_UPDATE_DELAY_TIME);
            if (switchAccount) {
                H5Log.d(H5AppLoginReceiver.TAG, "switchaccount ");
                H5AppDBService dbService = H5ServiceUtils.getAppDBService();
                if (dbService != null) {
                    long start = System.currentTimeMillis();
                    dbService.onSwitchAccount();
                    // On an account switch the DB service is told first and then every table is
                    // cleared; the elapsed time is logged.
                    dbService.clearAllTable(null);
                    H5Log.d(H5AppLoginReceiver.TAG, "clearAllTable elapse " + (System.currentTimeMillis() - start));
                }
            }
        } catch (Throwable e) {
            H5Log.e(H5AppLoginReceiver.TAG, e);
        }
    }
}
