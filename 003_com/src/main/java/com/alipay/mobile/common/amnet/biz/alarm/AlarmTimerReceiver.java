/*
 * Receives the alarm broadcast and turns its extras into a record of the id, start time, measured
 * delay and requested delay in seconds. The records are collected in a static array of ten
 * entries. onReceive parses on the receiving thread and hands each record to processAlarmAction on
 * an IO executor. That method loads saved records once per process, appends the new one and saves
 * progress in shared preferences. On the tenth record the batch is joined into one string and
 * uploaded as a performance log if the configured switch selects this device, and the stored state
 * is cleared.
 */
package com.alipay.mobile.common.amnet.biz.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.alipay.mobile.common.amnet.api.AmnetEnvHelper;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.monitor.MonitorLoggerUtils;
import com.alipay.mobile.common.transport.monitor.TransportPerformance;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import com.alipay.mobile.common.transportext.Transport;
import com.alipay.mobile.common.utils.LogCatUtil;

public class AlarmTimerReceiver extends BroadcastReceiver {
    private static final String TAG = "alarmManager";
    private static final String ALARMTIMER__FILE = "amnet_alarmTimer_data";
    private static final String KEY_COUNT = "alarm_count";
    private static final String KEY_PREFIX = "alarm_data_num_";
    private static final int NUM = 10;
    /**
     * These are static, so every receiver instance in the process shares them; the manager creates
     * a new receiver each time it registers one.
     */
    private static int mCount = 0;
    private static AlarmTimerInfo infos[] = null;
    private static boolean firstLoad = true;
    private Context context = null;

    private void alarmReport() {
        try {
            // Uploading needs a non-empty switch string, a non-empty device id, and
            // MiscUtils.grayscaleUtdid accepting that id for the switch; otherwise nothing is
            // sent.
            String alarmLogSwitch = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.ALARM_LOG_UPLOAD);
            String utdid = "";
            if (TextUtils.isEmpty(alarmLogSwitch)) {
                LogCatUtil.warn(TAG, "report error. the switch string is empty.");
                return;
            }
            utdid = DeviceInfo.createInstance(AmnetEnvHelper.getAppContext()).getmDid();
            if (TextUtils.isEmpty(utdid)) {
                LogCatUtil.warn(TAG, "report error. the utdid string is empty.");
                return;
            }
            if (!MiscUtils.grayscaleUtdid(utdid, alarmLogSwitch)) {
                LogCatUtil.warn(TAG, "The alarmLogSwitch is close.");
                return;
            }
            if (infos == null || mCount <= 0) {
                return;
            }

            String data = "";
            // Each non-null record is added in its underscore form, with "-" placed between
            // entries by index.
            for (int i = 0; i < mCount; ++i) {
                if (infos[i] != null) {
                    data += AlarmTimerInfo.serialization(infos[i]);
                    if(i < mCount-1){
                        data += "-";
                    }
                }
            }
            if (data.isEmpty()) {
                return;
            }

            Performance perfLog = new TransportPerformance();
            perfLog.setSubType("MMTP");
            perfLog.setParam1("1.0");
            perfLog.setParam2("0_0");
            perfLog.setParam3("mmtp_alarm");
            perfLog.getExtPramas().put("data", data);
            MonitorLoggerUtils.uploadPerfLog(perfLog);
            LogCatUtil.debug(TAG, "Dumping perfLog:" + perfLog.toString());
        } catch (Throwable e) {
            LogCatUtil.warn(TAG, "report error. " + e.toString());
        }
    }

    final void processAlarmAction(int alarmId, long startStamp, long realInterval, long interval) {
        synchronized (this) {
            // A count left at ten wraps to zero before use, so the array refills from slot 0.
            if (mCount >= NUM) {
                mCount = 0;
            }
            // Saved records are read only on the first call in the process. For example, with
            // three saved entries mCount becomes 3, the new record goes to slot 3 and is saved as
            // alarm_data_num_4.
            if (firstLoad) {
                firstLoad = false;
                readPreferences();
            }
            if (infos == null) {
                infos = new AlarmTimerInfo[NUM];
            }
            infos[mCount] = new AlarmTimerInfo(alarmId, startStamp, realInterval, interval);
            LogCatUtil.debug(TAG, "alarm receive mCount=" + mCount + ". " + infos[mCount].toString());
            ++mCount;
            // The tenth record triggers the report, then drops the array and clears the whole
            // preferences file. Below ten, only the newest record is written, under its 1-based
            // position.
            if (NUM <= mCount) {
                alarmReport();
                infos = null;
                writePreferences(0, "");
            } else {
                writePreferences(mCount, AlarmTimerInfo.serialization(infos[mCount - 1]));
            }
        }
    }

    private void readPreferences() {
        // Needs the context that onReceive stores before scheduling work. A missing or
        // non-positive count leaves the state unchanged, and entries that fail to parse are
        // skipped while the rest are packed from slot 0.
        if (context != null) {
            LogCatUtil.debug(TAG, "read preferences.");
            SharedPreferences mPrefs = context.getSharedPreferences(ALARMTIMER__FILE, Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
            if (!mPrefs.contains(KEY_COUNT)) {
                return;
            }
            int count = mPrefs.getInt(KEY_COUNT, -1);
            if (count <= 0) {
                return;
            }
            mCount = 0;
            infos = new AlarmTimerInfo[NUM];
            for (int i = 1; i <= count; ++i) {
                AlarmTimerInfo ati = AlarmTimerInfo.deserialization(mPrefs.getString(KEY_PREFIX + i, null));
                if (ati == null) {
                    continue;
                }
                infos[mCount] = ati;
                ++mCount;
            }
        }
    }

    private void writePreferences(int count, String data) {
        // A negative count, a missing context, or null data with a nonzero count writes nothing. A
        // count of 0 clears the file; a positive count rewrites alarm_count and adds one entry.
        // commit writes synchronously, and this method runs on the IO executor.
        if (context == null || count < 0 || data == null && count != 0) {
            return;
        }
        LogCatUtil.debug(TAG, "write preferences.");
        SharedPreferences mPrefs = context.getSharedPreferences(ALARMTIMER__FILE, Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        Editor edit = mPrefs.edit();
        if (count == 0) {
            edit.clear();
        } else {
            edit.remove(KEY_COUNT);
            edit.putInt(KEY_COUNT, mCount);
            edit.putString(KEY_PREFIX + count, data);
        }
        edit.commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The arrival time is taken first so that the measured delay excludes the work below.
        final long currentStamp = System.currentTimeMillis(); 
        Transport.instance().nop();
        LogCatUtil.debug(TAG, "AlarmTimerReceiver onReceive.");
        if (context == null || intent == null) {
            LogCatUtil.warn(TAG, "onReceive null.");
            return;
        }
        this.context = context;
        String action = intent.getAction();
        if (action == null) {
            LogCatUtil.warn(TAG, "action is null.");
            return;
        }
        LogCatUtil.debug(TAG, "action=" + action);

        // Only the package's own alarm action is handled; any other action is ignored.
        if (action.equals(context.getPackageName() + ".push.action.AMNET_ALARMTIMER")) {
            final int alarmId;
            final long realInterval;
            final long startStamp;
            final long interval;

            // all values are handed on in seconds
            try {
                alarmId = Integer.parseInt(intent.getExtras().getString("alarmId"));
                long startStampMillis = Long.parseLong(intent.getExtras().getString("startStamp"));
                // Integer division truncates. For example, a start of 1000000 ms received at
                // 1065500 ms gives realInterval 65 and startStamp 1000.
                realInterval = (currentStamp - startStampMillis)/1000;
                startStamp = startStampMillis/1000;
                interval = Long.parseLong(intent.getExtras().getString("interval"))/1000;
            } catch (Exception e) {
                LogCatUtil.warn(TAG, e.toString());
                return;
            }

            // The record keeping and preference writes run on the IO executor rather than on the
            // thread that delivered the broadcast.
            NetworkAsyncTaskExecutor.executeIO(new Runnable() {
                @Override
                public void run() {
                    processAlarmAction(alarmId, startStamp, realInterval, interval);
                }
            });

        }
    }
}
