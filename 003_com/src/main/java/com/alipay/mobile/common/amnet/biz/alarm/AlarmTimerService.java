/*
 * A static entry point that holds the shared alarm manager once init has run. Until then, start
 * and cancel return false and do nothing; after that they pass straight through to the manager.
 */
package com.alipay.mobile.common.amnet.biz.alarm;

import android.content.Context;

import com.alipay.mobile.common.utils.LogCatUtil;

public class AlarmTimerService {
    private static final String TAG = "alarmManager";
    private static AlarmTimerManager alarmTimerManager = null;

    private AlarmTimerService() {
    }

    public static boolean cancelAlarmTimer(int alarmId) {
        if (alarmTimerManager == null) {
            return false;
        }
        alarmTimerManager.cancelAlarmTimer(alarmId);
        return true;
    }

    /**
     * Calling init again registers the receiver again through getInstance, but the first context
     * and action stay in use.
     */
    public static void init(Context context, String action) {
        synchronized (AlarmTimerService.class) {
            alarmTimerManager = AlarmTimerManager.getInstance(context, action);
        }
    }

    public static boolean isInited() {
        boolean ret = false;
        synchronized (AlarmTimerService.class) {
            ret = (alarmTimerManager != null);
        }
        return ret;
    }

    /**
     * interval is a delay in milliseconds from now; the manager converts it to an absolute trigger
     * time.
     */
    public static boolean startAlarmTimer(int alarmId, long interval) {
        LogCatUtil.debug(TAG, "startAlarmTimer. alarmId=" + alarmId + ", time=" + interval);
        if (alarmTimerManager == null) {
            return false;
        }
        alarmTimerManager.startAlarmTimer(alarmId, interval);
        return true;
    }

    public static void unregisterReceiver() {
        alarmTimerManager.unregisterReceiver();
    }
}
