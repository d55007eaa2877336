/*
 * Runs once client startup has finished. It passes the SysEventChangeTrigger component and the two
 * nfd components to ComponentUtils to enable them, then removes the startup record key from
 * framework_preferences. That key is the record FrameworkInitTask's anomalous-startup check reads,
 * so removing it resets the count of recent launches.
 */
package com.alipay.mobile.base.poweroptimize;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ComponentUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class ClientStartedTask implements Runnable {

    static final String TAG = "PowerOptimize";

    static final String NFD_SERVICE = "com.alipay.android.phone.nfd.nfdservice.ui.app.NfdService";
    static final String NFD_RECEIVER = "com.alipay.android.phone.nfd.nfdservice.ui.app.NfdReceiver";

    static final String SYS_EVENT_CHANGE_TRIGGER = "com.alipay.mobile.command.trigger.SysEventChangeTrigger";
    static final String FRAMEWORK_PREFERENCES = "framework_preferences";
    static final String KEY_STARTUP_RECORD = "key_process_startup_record";

    @Override
    public void run() {
        final Context context = AlipayApplication.getInstance().getApplicationContext();

        // 启动定时任务触发功能
        LoggerFactory.getTraceLogger().info(TAG, "clint start up. enable the SysEventChangeTrigger, and clear startup records.");
        // Called on every completed start, this undoes the disable that FrameworkInitTask applies
        // after an anomalous startup.
        ComponentUtils.setComponentEnable(context, SYS_EVENT_CHANGE_TRIGGER);
        LoggerFactory.getTraceLogger().info(TAG, "clint start up. enable [" + NFD_SERVICE + "] ,and ["+ NFD_RECEIVER);

        //enable nfd
        ComponentUtils.setComponentArrayEnable(context, new String[]{NFD_SERVICE, NFD_RECEIVER});

        // 删除启动记录，表明进程刚刚启动完毕。
        SharedPreferences preference = context.getSharedPreferences(FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
        // commit() writes synchronously. With the key removed, FrameworkInitTask's next check
        // finds no record and starts a fresh one instead of comparing times.
        preference.edit().remove(KEY_STARTUP_RECORD).commit();
    }

}
