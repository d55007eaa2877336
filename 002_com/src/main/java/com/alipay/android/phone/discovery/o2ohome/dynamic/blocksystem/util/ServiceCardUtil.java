/*
 * Holds an in-memory need-card flag and mirrors it into the private "O2O-HOME" shared preferences
 * under "O2O-HOME-NEEDCARD". A set updates memory at once and writes on a normal task executor.
 * updateLocalNeedCard reads the stored value back synchronously, defaulting to false. If no
 * TaskScheduleService is found, the set stays in memory only.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * Keeps the home page's need-card flag and persists it in shared preferences.
 */
public class ServiceCardUtil {
    /**
     * Stays false until updateLocalNeedCard loads a stored value or a caller sets it.
     */
    static boolean localNeedCard = false;
    static String logTag = "ServiceCardUtil";

    public static boolean getLocalNeedCard() {
        return localNeedCard;
    }

    public static void setLocalNeedCard(boolean needCard) {
        localNeedCard = needCard;
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        if (taskScheduleService != null) {
            // The task reads the field when it runs, not when it is queued, so several quick sets
            // may write only the latest value.
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                public final void run() {
                    SharedPreferences sharedPreferences;
                    Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
                    // Mode 0 is MODE_PRIVATE, and apply commits to disk asynchronously.
                    if (!(applicationContext == null || (sharedPreferences = applicationContext.getSharedPreferences("O2O-HOME", 0)) == null)) {
                        sharedPreferences.edit().putBoolean("O2O-HOME-NEEDCARD", ServiceCardUtil.localNeedCard).apply();
                    }
                    O2OLog.getInstance().debug(ServiceCardUtil.logTag, "SharedPreferences putBoolean sNeedCard=" + ServiceCardUtil.localNeedCard);
                }
            });
        }
    }

    public static void updateLocalNeedCard() {
        SharedPreferences sharedPreferences;
        Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
        // Without a context, the current value is kept, and a missing key yields false.
        if (!(applicationContext == null || (sharedPreferences = applicationContext.getSharedPreferences("O2O-HOME", 0)) == null)) {
            localNeedCard = sharedPreferences.getBoolean("O2O-HOME-NEEDCARD", false);
        }
        O2OLog.getInstance().debug(logTag, "updateLocalNeedCard sNeedCard=" + localNeedCard);
    }
}
