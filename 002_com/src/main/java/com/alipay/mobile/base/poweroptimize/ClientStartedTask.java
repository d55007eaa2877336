/*
 * Runs once the client UI has started. It records the UI launch, passes the NFD service and
 * receiver class names to ComponentUtils.setComponentArrayEnable, and deletes the startup record
 * from framework_preferences. FrameworkInitTask.checkAnomalousStartup reads and extends that same
 * key, so clearing it here makes the next framework start begin a new one-entry record that cannot
 * count as anomalous.
 */
package com.alipay.mobile.base.poweroptimize;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ComponentUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.splash.ProcessUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

public class ClientStartedTask implements Runnable {
    static final String TAG                = "PowerOptimize";
    static final String FRAMEWORK_PREFERENCES = "framework_preferences";
    static final String KEY_STARTUP_RECORD = "key_process_startup_record";
    static final String NFD_SERVICE = "com.alipay.android.phone.nfd.nfdservice.ui.app.NfdService";
    static final String NFD_RECEIVER= "com.alipay.android.phone.nfd.nfdservice.ui.app.NfdReceiver";

    @Override
    public void run() {
        ProcessUtil.recordUILaunch(LauncherApplicationAgent.getInstance().getApplicationContext());
        Context context = AlipayApplication.getInstance().getApplicationContext();
        LoggerFactory.getTraceLogger().info(TAG, "clint start up. enable [" + NFD_SERVICE +"] ,and ["+NFD_RECEIVER);
        ComponentUtils.setComponentArrayEnable(context, new String[]{NFD_SERVICE, NFD_RECEIVER});
        // Must be the same preferences file and key that FrameworkInitTask writes, or the record
        // would never be cleared.
        SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(context,FRAMEWORK_PREFERENCES,Context.MODE_PRIVATE);
        // commit() writes synchronously, so the key is already gone when run returns. A later
        // check then finds null and stores a single timestamp.
        sp.edit().remove(KEY_STARTUP_RECORD).commit();
    }

}
