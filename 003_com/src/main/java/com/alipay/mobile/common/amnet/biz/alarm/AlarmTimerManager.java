/*
 * Schedules wakeup alarms that fire a broadcast with the configured action, and registers a
 * receiver for that action. getInstance creates a single shared instance, obtains the system
 * AlarmManager once, and registers the receiver again on every call. startAlarmTimer first records
 * the alarm's id, start time and delay in intentExtraKV under the id; getPendingIntent then copies
 * that record into the broadcast extras. cancelAlarmTimer rebuilds the PendingIntent from the same
 * id so the system can match it.
 */
package com.alipay.mobile.common.amnet.biz.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AlarmTimerManager {
    private static final String TAG = "alarmManager";
    private static AlarmTimerManager instance = null;
    private Context context = null;
    private AlarmManager am = null;
    private AtomicBoolean mInited = new AtomicBoolean(false);
    private AlarmTimerReceiver alarmTimerReceiver = null;
    private String action = null;
    private Map<String, String> intentExtraKV = null;

    private AlarmTimerManager(Context context, String action) {
        this.context = context;
        this.action = action;
        intentExtraKV = new TreeMap<String, String>();
    }

    /**
     * The first call fixes the context and action, and later calls reuse that instance whatever
     * they pass. Locking on the class keeps two callers from each creating an instance.
     */
    public static AlarmTimerManager getInstance(Context context, String action) {
        synchronized (AlarmTimerManager.class) {
            if (instance == null) {
                instance = new AlarmTimerManager(context, action);
            }
            if (!instance.isInited()) {
                instance.initManager();
            }

            // Because this runs on every call, the previous receiver is unregistered and replaced
            // rather than a second one being added.
            instance.initReceiver();
            return instance;
        }
    }
    
    private PendingIntent getPendingIntent(int alarmId) {
        synchronized (this) {
            // A missing or unparsable record falls back to an all-zero info, so the intent still
            // carries all three extras.
            AlarmTimerInfo ati = AlarmTimerInfo.deserialization(intentExtraKV.get(String.valueOf(alarmId)));
            if (ati == null) {
                ati = new AlarmTimerInfo(0, 0, 0, 0);
            }
            Intent pi = new Intent();
            pi.setAction(action);
            pi.putExtra("alarmId", String.valueOf(ati.alarmId));
            pi.putExtra("startStamp", String.valueOf(ati.startStamp));
            pi.putExtra("interval", String.valueOf(ati.interval));
            // Using alarmId as the request code gives one PendingIntent per id, and
            // FLAG_UPDATE_CURRENT overwrites its extras with the newest record when an id is
            // restarted.
            return PendingIntent.getBroadcast(context, alarmId, pi, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private void initManager() {
        synchronized (this) {
            if (!mInited.get()) {
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                mInited.set(true);
            }
        }
    }

    private void initReceiver() {
        unregisterReceiver();
        alarmTimerReceiver = new AlarmTimerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(alarmTimerReceiver, filter);
        LogCatUtil.debug(TAG, "init receiver.");
    }

    private boolean isInited() {
        synchronized (this) {
            return mInited.get();
        }
    }

    // Calls AlarmManager.setExact through reflection
    private boolean setReflectTimer(AlarmManager am, int type, long triggerAtMillis, PendingIntent operation) {
        boolean ret = true;
        try {
            Class<? extends AlarmManager> managerClass = am.getClass();
            // Any failure to find or invoke setExact returns false, which makes the caller fall
            // back to set.
            managerClass.getMethod("setExact", int.class, long.class, PendingIntent.class).invoke(am, type, triggerAtMillis, operation);
            ret = true;
        } catch (Exception e) {
            LogCatUtil.warn(TAG, "setReflectTimer Exception=" + e.toString());
            ret = false;
        }
        return ret;
    }

    public void cancelAlarmTimer(int msgId) {
        PendingIntent pi = getPendingIntent(msgId);
        // am is assigned in initManager, which getInstance runs before returning the instance.
        am.cancel(pi);
        LogCatUtil.debug(TAG, "cancel alarm id=" + msgId);
    }

    public void startAlarmTimer(int msgId, long expectedTime) {
        long startStamp = System.currentTimeMillis();
        // realInterval starts at 0 here; the receiver measures the real elapsed time from
        // startStamp when the alarm fires.
        AlarmTimerInfo info = new AlarmTimerInfo(msgId, startStamp, 0, expectedTime);
        synchronized (this) {
            intentExtraKV.put(String.valueOf(msgId), AlarmTimerInfo.serialization(info));
        }
        PendingIntent pi = getPendingIntent(msgId);
        int apiLevel = android.os.Build.VERSION.SDK_INT;

        if (am != null) {
            long ctime = System.currentTimeMillis();
            // expectedTime arrives as a delay in milliseconds and becomes an absolute wall-clock
            // time for RTC_WAKEUP. For example, a delay of 60000 at 1000000 triggers at 1060000.
            expectedTime += ctime;
            LogCatUtil.debug(TAG, "start alarm with id=" + msgId + ", stamp=" + startStamp + ", time=" + (expectedTime-ctime) + "ms, expectedTime=" + expectedTime + ", msgKey=" + action);
            // On API 19 and above the exact call is tried first. set is used only when that call
            // fails or the level is lower.
            if (apiLevel >= 19) {
                boolean ret = setReflectTimer(am, AlarmManager.RTC_WAKEUP, expectedTime, pi);
                LogCatUtil.debug(TAG, "alarm setReflectTimer with ret=" + ret);
                if (ret == true) {
                    return;
                }
            }
            am.set(AlarmManager.RTC_WAKEUP, expectedTime, pi);
            LogCatUtil.debug(TAG, "set alarm done.");
        } else {
            LogCatUtil.debug(TAG, "start alarm am is null.");
        }

    }

    /**
     * Unregistration errors are logged and ignored, and the field is cleared either way, so a
     * second call returns at once.
     */
    public void unregisterReceiver() {
        if (alarmTimerReceiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(alarmTimerReceiver);
        } catch (Throwable e) {
            LogCatUtil.debug(TAG, e.toString());
        }
        alarmTimerReceiver = null;
    }
}
