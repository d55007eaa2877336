/*
 * Receives broadcasts and hands each one to a new SecurityEventTask. refreshConfigCache copies
 * three ConfigService values into SecureDataStore under a shared static lock, so that calls from
 * several tasks cannot interleave their writes.
 */
package com.alipay.android.phone.wallet.inwallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.SecureDataStore;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class StandaloneBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so all receiver instances and tasks share one lock.
     */
    private static Object lock = new Object();

    static void refreshConfigCache() {
        synchronized (lock) {
            SecureDataStore secureDataStore = new SecureDataStore(LauncherApplicationAgent.getInstance()
                    .getApplicationContext());
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
            String rollBack = configService.getConfig("OSP_SHORTCUT_ROLLBACK");
            // Only "Y" is kept: any other value, null included, removes "h", so a stale "Y" does
            // not linger.
            if ("Y".equals(rollBack)) {
                secureDataStore.writeString("h", rollBack);
            } else {
                secureDataStore.removeString("h");
            }
            String showTips = configService.getConfig("ONSITEPAY_SHOW_TIPS_SWITCH");
            // Empty or null values leave "j" and "k" untouched instead of clearing them, unlike
            // "h".
            if (!TextUtils.isEmpty(showTips)) {
                secureDataStore.writeString("j", showTips);
            }
            String screenOnDuration = configService
                    .getConfig("ONSITEPAY_SCREEN_KEEP_TIME");
            if (!TextUtils.isEmpty(screenOnDuration)) {
                secureDataStore.writeString("k", screenOnDuration);
            }
            StandAloneLogger.getInstance().logDebug("StandAlone_BR", "refresh config cache rollBack:" + rollBack + ", showTips: " + showTips + ", screenOnDuration: " + screenOnDuration);
        }
    }

    // The broadcast is handled off the main thread.
    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive returns at once; the work finishes later on AsyncTask's executor.
        new SecurityEventTask(this, intent).execute();
    }
}
