/*
 * Counts UI launches per UTC half-hour slot over a rolling four-week window and decides when to
 * start the launcher service, either on the first check after a device boot or during the busiest
 * slot. The public static entry points only send a package-scoped broadcast; WorkerReceiver
 * handles it, gets the singleton and calls recordUILaunchInner or shouldDoProtect. The singleton
 * mirrors its state to SharedPreferences: the count grid as four ';'-separated weeks of 48
 * ','-separated numbers, the start day, the last protection time and a short history of protection
 * times. Loading replaces everything with fresh defaults when the stored grid fails validation,
 * and changes are made while holding the instance lock.
 */
package com.alipay.mobile.quinox.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Records UI launches in half-hour buckets over 4 weeks and decides whether
 * the main process should be protected (its service started) now.
 * 
 * The data is saved into sharedPreferences.
 */
public class ProcessUtil {
    private static final String TAG = "ProcessUtil";
    //record map holds 4 weeks of 48 half-hour (HH) buckets.
    private static final int MAX_WEEKS = 4;
    private static final int MAX_HHS = 48;
    private static final int MAX_DAYS_PW = 7;
    /**
     * Only the five most recent protection times are kept, and they are only used to see whether a
     * protection already happened today.
     */
    private static final int MAX_HIS_LIST_SIZE = 5;
    private static final String KEY_MAP = "kRecordMap";
    private static final String KEY_RECORD_START_DAY = "kRecordStartDate";
    private static final String KEY_PROTECT_TIME = "kProtectTime";//store the last protect time
    private static final String KEY_HIS_PROTECT_TIMES = "kHisProTimes";//store the protect history
    /**
     * Both triggers share this action; the senders call setPackage, so the broadcast goes only to
     * receivers in this application package.
     */
    private static final String BROAD_ACTION = "com.alipay.android.phone.PROCESS_UTIL";
    private static final String BROAD_TRIG = "trig";
    private static final String TRIG_RECORD_UI_LAUNCH = "uiLaunch";
    private static final String TRIG_CHECK_PROTECT = "checkProtect";

    private static final String SP_NAME = "ProcUtil.sp";
    private static final String KEY_LAST_BOOT_TIME = "kLastBootTime"; //used to check if this is the first check since boot (3min granularity)
    //利用SharedPreference保存1个4行48列的整型数组。
    private int[][] mRecordMap;
    /**
     * Epoch day (whole UTC days since 1970) of the first day of row 0 of the grid; it moves
     * forward by 7 each time the rows shift.
     */
    private long mRecordStartDay;
    /**
     * Wall-clock time of the last load or save; shouldDoProtect reloads from storage when this is
     * more than an hour away.
     */
    private long mLastUpdateFromStorageTime;
    /**
     * -1 means it has not been read from preferences yet in this process.
     */
    private long mLastBootTime;//用于本次开机内存，设置完就update到sp中去
    private long mLastDoProtectionTime;//上次doProtect的时间
    /**
     * Raw list that holds Long values; the casts in protectMoreThan1TimesToday and
     * convertListToString rely on that.
     */
    private List mHistoryDoProtectTimes;//记录doProtect的时间
    private static final String SPLIT_WEEKS = ";";
    private static final String SPLIT_NORM = ",";
    /**
     * Same separator as SPLIT_NORM: the serialized grid is split on ';' into weeks, then each week
     * on ',' into slots.
     */
    private static final String SPLIT_HH = ",";
    private static ProcessUtil sInstance;

    /**
     * Dispatches on the trig extra and ignores other actions and unknown triggers; each branch
     * catches Throwable and logs it, so a failure never escapes onReceive.
     */
    public static class WorkerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (!BROAD_ACTION.equals(intent.getAction())) {
                return;
            }
            String trig = intent.getStringExtra(BROAD_TRIG);
            if (TRIG_RECORD_UI_LAUNCH.equals(trig)) {
                try {
                    long startTime = SystemClock.elapsedRealtime();
                    getInstance(context).recordUILaunchInner(context);
                    long endTime = SystemClock.elapsedRealtime();
                    LoggerFactory.getTraceLogger().debug(TAG, "TRIG_RECORD_UI_LAUNCH costs:" + (endTime - startTime));
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            } else if (TRIG_CHECK_PROTECT.equals(trig)) {
                try {
                    long startTime = SystemClock.elapsedRealtime();
                    // On success the service is started by class name within this application,
                    // never through an implicit intent.
                    if (getInstance(context).shouldDoProtect(context)) {
                        Intent procIntent = new Intent();
                        procIntent.setClassName(context.getApplicationContext(), "com.alipay.android.launcher.service.LauncherService");
                        context.getApplicationContext().startService(procIntent);
                    }
                    long endTime = SystemClock.elapsedRealtime();
                    LoggerFactory.getTraceLogger().debug(TAG, "TRIG_CHECK_PROTECT costs:" + (endTime - startTime));
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }
    }

    /**
     * The instance is built once, under the class lock; the context from that first call is used
     * for the initial load, and later calls pass their own context to each method.
     */
    static ProcessUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ProcessUtil.class) {
                if (sInstance == null) {
                    sInstance = new ProcessUtil(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * These defaults are replaced by updateDataFromStorage; if storage holds nothing valid, the
     * defaults are reset and written back at once.
     */
    private ProcessUtil(Context context) {
        mRecordMap = new int[MAX_WEEKS][MAX_HHS];
        mRecordStartDay = getCurrentDay(System.currentTimeMillis());
        mLastUpdateFromStorageTime = 0;
        mLastBootTime = -1;
        mLastDoProtectionTime = 0;
        mHistoryDoProtectTimes = new ArrayList();
        updateDataFromStorage(context);
    }

    /**
     * Returns null on any format mismatch, so the caller treats the stored data as invalid.
     * String.split drops trailing empty strings, so a week ending in ',' yields fewer than 48
     * parts and fails the count check, while an empty field in the middle fails the isEmpty check.
     */
    private int[][] convertRecordMapFromString(String data) {
        if (TextUtils.isEmpty(data)) {
            LoggerFactory.getTraceLogger().info(TAG, "convertRecordMapFromString fail, param isEmpty.");
            return null;
        }
        String[] weeks = data.split(SPLIT_WEEKS);
        if (weeks.length != MAX_WEEKS) {
            LoggerFactory.getTraceLogger().info(TAG, "convertRecordMapFromString fail, weeks not fit.");
            return null;
        }
        int[][] ret = new int[MAX_WEEKS][MAX_HHS];
        for (int i = 0; i < weeks.length; i++) {
            String[] hhs = weeks[i].split(SPLIT_HH);
            if (hhs.length != MAX_HHS) {
                LoggerFactory.getTraceLogger().info(TAG, "convertRecordMapFromString fail, hhs not fit.");
                return null;
            }
            for (int j = 0; j < hhs.length; j++) {
                if (TextUtils.isEmpty(hhs[j])) {
                    LoggerFactory.getTraceLogger().info(TAG, "convertRecordMapFromString fail, hh not fit.");
                    return null;
                }
                try {
                    ret[i][j] = Integer.parseInt(hhs[j]);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().info(TAG, "convertRecordMapFromString fail, hh not int.");
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                    return null;
                }
            }
        }
        return ret;
    }

    /**
     * Integer division of UTC epoch milliseconds, so days start at UTC midnight with no local
     * time-zone offset; for example, 86,400,000 ms gives day 1.
     */
    private long getCurrentDay(long currentTimeMillis) {
        return currentTimeMillis / TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Milliseconds since UTC midnight divided by 30 minutes, giving 0 to 47 for non-negative
     * times; for example, 01:45 UTC is 6,300,000 ms, and 6,300,000 / 1,800,000 = 3.5, which
     * truncates to slot 3.
     */
    private int getCurrentHH(long currentTimeMillis) {
        long hour = currentTimeMillis - (getCurrentDay(currentTimeMillis) * TimeUnit.DAYS.toMillis(1));
        return (int) (hour / TimeUnit.MINUTES.toMillis(30));
    }

    /**
     * 记录一次UI启动，通过广播交给WorkerReceiver处理。
     */
    public static void recordUILaunch(Context context) {
        // Only posts the request; the counting runs in WorkerReceiver through recordUILaunchInner.
        try {
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            intent.setAction(BROAD_ACTION);
            intent.putExtra(BROAD_TRIG, TRIG_RECORD_UI_LAUNCH);
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Adds one to the current week and slot in the grid, shifting the weeks first when the window
     * has passed 28 days, and then saves.
     */
    final void recordUILaunchInner(Context context) {
        synchronized (this) {
            //record
            long now = System.currentTimeMillis();
            long day = getCurrentDay(now);
            //0:00 is bucket 0, 0:30 is bucket 1, 1:00 is bucket 2, 23:30 is bucket 47.
            int currentHalfHour = getCurrentHH(now);
            // Example: start day 100 and today 130 gives offset 30, which is at least 28, so the
            // loop shifts the rows once, the start becomes 107, the offset becomes 23 and the week
            // is 3. A long gap shifts once per extra week, emptying older rows.
            long recordDayOffset = day - mRecordStartDay;
            while (recordDayOffset >= (MAX_WEEKS * MAX_DAYS_PW)) {
                LoggerFactory.getTraceLogger().info(TAG, "record is full 28 days, switch weeks.");
                for (int i = 0; i < MAX_WEEKS - 1; i++) {
                    System.arraycopy(mRecordMap[i + 1], 0, mRecordMap[i], 0, MAX_HHS);
                }
                mRecordMap[MAX_WEEKS - 1] = new int[MAX_HHS];
                mRecordStartDay += MAX_DAYS_PW;
                recordDayOffset -= MAX_DAYS_PW;
            }
            // Java division truncates toward zero, so an offset of -1 to -6 (clock set back) still
            // lands in week 0; only -7 or less gives a negative week, which is logged and not
            // counted.
            int currentWeek = (int) (recordDayOffset / MAX_DAYS_PW);
            if (currentWeek < 0 || currentWeek > (MAX_WEEKS - 1)) {
                LoggerFactory.getTraceLogger().info(TAG, "recordUILaunchInner but currentWeek wrong:" + currentWeek);
            } else {
                if (currentHalfHour < 0 || currentHalfHour > (MAX_HHS - 1)) {
                    LoggerFactory.getTraceLogger().info(TAG, "recordUILaunchInner but currentHalfHour wrong:" + currentHalfHour);
                } else {
                    mRecordMap[currentWeek][currentHalfHour] += 1;
                }
            }
            // Saves even when nothing was counted, so a shifted window is still written.
            updateStorage(context);
        }
    }

    //记录满28天时，只保留后3周的数据：数组整体前移一周，腾出最新一周的空间。

    /**
     * 本次开机第一次检查时直接保护。
     * 否则从records中找出启动次数最多的HH，若当前正处于该HH，且本时段和今天都还没有保护过，则进行保护。
     *
     * @return 是否需要保护
     */
    final boolean shouldDoProtect(final Context context) {
        // The steps run in this order: the boot check first, then a reload and validity check,
        // then the pattern checks. Only a pattern-based success records a protection time.
        synchronized (this) {
            //本次开机第一次检查，直接保护。
            if (isFirstTimeSinceBoot(context)) {
                return true;
            }
            long now = System.currentTimeMillis();
            // Math.abs also triggers a reload when the clock has moved back by more than an hour.
            if (Math.abs(now - mLastUpdateFromStorageTime) > TimeUnit.HOURS.toMillis(1)) {
                LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect update data form storage 1h from last.");
                updateDataFromStorage(context);
            }
            // A reload resets invalid data, but this call still returns false.
            if (!isRecordValid(mRecordMap, mRecordStartDay)) {
                LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect but record not valid.");
                updateDataFromStorage(context);
                return false;
            }
            // Sums each slot across the four weeks, giving 48 totals keyed 0 to 47.
            TreeMap<Integer, Integer> bucketMap = new TreeMap<Integer, Integer>();
            for (int[] weeks : mRecordMap) {
                for (int i = 0; i < weeks.length; i++) {
                    if (bucketMap.containsKey(i)) {
                        bucketMap.put(i, bucketMap.get(i) + weeks[i]);
                    } else {
                        bucketMap.put(i, weeks[i]);
                    }
                }
            }
            List<Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(bucketMap.entrySet());
            //按启动次数降序排列
            Collections.sort(list, new Comparator<Entry<Integer, Integer>>() {
                @Override
                public int compare(Entry<Integer, Integer> o1, Entry<Integer, Integer> o2) {
                    return -o1.getValue().compareTo(o2.getValue());
                }
            });
            // If the highest total equals the lowest, all 48 totals are equal (for example, all
            // zero) and no slot stands out.
            if (list.get(0).getValue().equals(list.get(list.size() - 1).getValue())) {
                //最大值与最小值相等，记录没有区分度
                LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect but record is useless.");
                return false;
            }
            int currentClampNumber = getCurrentHH(now);
            // Blocks a second protection in the same UTC day and slot as the last recorded one.
            if (getCurrentDay(now) == getCurrentDay(mLastDoProtectionTime) && getCurrentHH(mLastDoProtectionTime) == currentClampNumber) {
                //已经在该时段做过一次保护了。
                LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect but already done in this section.");
                return false;
            }
            // True when any history entry falls on today's UTC day, which allows at most one
            // pattern-based protection per day.
            if (protectMoreThan1TimesToday()) {
                //今天已经保护过了
                LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect but already done 3 times today.");
                return false;
            }
            // Only index 0 is checked, so protection happens only when the current slot is the
            // top-ranked slot and its total is positive.
            for (int i = 0; i <= 0; i++) {
                if (list.get(i).getKey() == currentClampNumber && list.get(i).getValue() > 0) {
                    LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect and check success.");
                    mLastDoProtectionTime = System.currentTimeMillis();
                    mHistoryDoProtectTimes.add(mLastDoProtectionTime);
                    int size = mHistoryDoProtectTimes.size();
                    // Example: with six entries, j runs from 1 to 5, which drops the oldest entry
                    // and keeps the last five in order.
                    if (size > MAX_HIS_LIST_SIZE) {
                        //移除老的数据，只保留少量最近的记录
                        List tmp = new ArrayList();
                        for (int j = (size - MAX_HIS_LIST_SIZE); j < size; j++) {
                            tmp.add(mHistoryDoProtectTimes.get(j));
                        }
                        mHistoryDoProtectTimes.clear();
                        mHistoryDoProtectTimes.addAll(tmp);
                    }
                    // Saves the new protection time and history so other loads and later processes
                    // see them.
                    updateStorage(context);
                    return true;
                }
            }
            LoggerFactory.getTraceLogger().info(TAG, "shouldDoProtect but check fail.");
            return false;
        }
    }

    //本次开机第一次检查？直接保护一下吧。
    private boolean isFirstTimeSinceBoot(Context context) {
        long currTime = System.currentTimeMillis();
        // Wall-clock time minus time since boot estimates when the device booted; clock changes
        // shift this estimate.
        long currBootTime = currTime - SystemClock.elapsedRealtime();
        // Rounded down to a multiple of 3 minutes. Within one boot the rounded value stays at or
        // below the stored unrounded value unless the estimate drifts forward across a 3-minute
        // boundary, while a later boot gives a clearly larger value.
        long currBootTime2 = (currBootTime / TimeUnit.MINUTES.toMillis(3)) * TimeUnit.MINUTES.toMillis(3);
        SharedPreferences pref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        //从SP中读取上一次开机时间
        if (mLastBootTime < 0) {
            // When nothing is stored, the default is the current unrounded boot time, and the
            // rounded value cannot exceed it, so the very first check returns false.
            mLastBootTime = pref.getLong(KEY_LAST_BOOT_TIME, currBootTime);
        }
        boolean isFristTime = currBootTime2 > mLastBootTime;
        LoggerFactory.getTraceLogger().info(TAG, "isFirstTimeSinceBoot:" + isFristTime + " mLastBootTime:" + mLastBootTime
                        + " currBootTimeOrigin:" + currBootTime);
        // The unrounded boot time is stored on every call, so only the first check after a new
        // boot returns true.
        mLastBootTime = currBootTime;
        pref.edit().putLong(KEY_LAST_BOOT_TIME, mLastBootTime).apply();
        return isFristTime;
    }

    /**
     * Checks only the shape and the start day, not the counts; a start day after today (clock set
     * back) also fails.
     */
    private boolean isRecordValid(int[][] mapToCheck, long recordStartDayForCheck) {
        if (mapToCheck == null) {
            LoggerFactory.getTraceLogger().info(TAG, "isRecordValid check fail, mapToCheck is null.");
            return false;
        }
        if (getCurrentDay(System.currentTimeMillis()) < recordStartDayForCheck) {
            LoggerFactory.getTraceLogger().info(TAG, "isRecordValid check fail, recordStartDay is in future.");
            return false;
        }
        if (mapToCheck.length != MAX_WEEKS) {
            LoggerFactory.getTraceLogger().info(TAG, "isRecordValid check fail, mapToCheck got less weeks.");
            return false;
        }
        for (int[] ws : mapToCheck) {
            if (ws == null) {
                LoggerFactory.getTraceLogger().info(TAG, "isRecordValid check fail, mapToCheck got empty week hhs.");
                return false;
            }
            if (ws.length != MAX_HHS) {
                LoggerFactory.getTraceLogger().info(TAG, "isRecordValid check fail, mapToCheck got wrong weeks hhs.");
                return false;
            }
        }
        return true;
    }

    //今天是否已经保护过至少1次
    private boolean protectMoreThan1TimesToday() {
        // Counts history entries whose UTC day equals today and returns true for a count of one or
        // more.
        if (mHistoryDoProtectTimes != null && mHistoryDoProtectTimes.size() > 0) {
            long today = getCurrentDay(System.currentTimeMillis());
            long counter = 0;
            Iterator it = mHistoryDoProtectTimes.iterator();
            while (it.hasNext()) {
                Long time = (Long) it.next();
                long day = 0;
                try {
                    day = getCurrentDay(time);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                    continue;
                }
                if (day == today) {
                    counter++;
                }
            }

            if (counter >= 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Asks the receiver to check whether the main process should be protected now.
     */
    public static void protectMainProcess(Context context) {
        // Only posts the request; the decision and the service start happen in WorkerReceiver.
        try {
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            intent.setAction(BROAD_ACTION);
            intent.putExtra(BROAD_TRIG, TRIG_CHECK_PROTECT);
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Reloads the fields from preferences, or resets them all, including the history and last
     * protection time, when the stored grid or start day is invalid. The empty default string
     * always parses to null, so a first run takes the reset path.
     */
    private void updateDataFromStorage(Context context) {
        synchronized (this) {
            SharedPreferences pref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            //check from storage
            int[][] recordMapFromStorage = convertRecordMapFromString(pref.getString(KEY_MAP, ""));
            long recordStartDayFromStorage = pref.getLong(KEY_RECORD_START_DAY, getCurrentDay(System.currentTimeMillis()));
            if (!isRecordValid(recordMapFromStorage, recordStartDayFromStorage)) {
                LoggerFactory.getTraceLogger().info(TAG, "recordNotValid while updateDataFromStorage, do reset.");
                mRecordMap = new int[MAX_WEEKS][MAX_HHS];
                mRecordStartDay = getCurrentDay(System.currentTimeMillis());
                mLastDoProtectionTime = 0;
                mHistoryDoProtectTimes = new ArrayList();
                // A freshly built grid always passes, so the reset state is written straight away.
                if (isRecordValid(mRecordMap, mRecordStartDay)) {
                    updateStorage(context);
                }
            } else {
                mRecordMap = recordMapFromStorage;
                mLastDoProtectionTime = pref.getLong(KEY_PROTECT_TIME, 0);
                mRecordStartDay = recordStartDayFromStorage;
                String historyProtectTimes = pref.getString(KEY_HIS_PROTECT_TIMES, "");
                mHistoryDoProtectTimes = convertStringToList(historyProtectTimes);
                LoggerFactory.getTraceLogger().info(TAG, "updateDataFromStorage success.");
            }
            // Set on both paths, which delays the hourly reload in shouldDoProtect.
            mLastUpdateFromStorageTime = System.currentTimeMillis();
        }
    }

    /**
     * Callers in this class call it while holding the instance lock. If the in-memory grid is
     * invalid, it reloads from storage instead of writing; that reload may reset and call back
     * here with valid data.
     */
    private void updateStorage(Context context) {
        if (!isRecordValid(mRecordMap, mRecordStartDay)) {
            LoggerFactory.getTraceLogger().info(TAG, "isRecordValid check fail while updateStorage, do updateDataFromStorage now.");
            updateDataFromStorage(context);
            return;
        }
        // Writes each week's 48 counts joined by ',' and joins the weeks with ';', the format that
        // convertRecordMapFromString expects.
        StringBuilder sb = new StringBuilder(128);
        for (int i = 0; i < mRecordMap.length; i++) {
            int[] w = mRecordMap[i];
            for (int j = 0; j < w.length; j++) {
                sb.append(w[j]);
                if (j < (w.length - 1)) { //not last one, split
                    sb.append(SPLIT_HH);
                }
            }
            if (i < (mRecordMap.length - 1)) { //not last one, split
                sb.append(SPLIT_WEEKS);
            }
        }
        SharedPreferences pref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_MAP, sb.toString());
        editor.putLong(KEY_RECORD_START_DAY, mRecordStartDay);
        editor.putLong(KEY_PROTECT_TIME, mLastDoProtectionTime);
        String ss = convertListToString(mHistoryDoProtectTimes);
        editor.putString(KEY_HIS_PROTECT_TIMES, ss);
        // apply() commits to memory at once and writes to disk in the background.
        editor.apply();
        mLastUpdateFromStorageTime = System.currentTimeMillis();
        LoggerFactory.getTraceLogger().info(TAG, "updateStorage success.");
    }

    /**
     * Skips null entries and joins the rest with ','; for example, [100, 200] gives "100,200", and
     * an empty or null list gives "".
     */
    private String convertListToString(List hisList) {
        StringBuilder ret = new StringBuilder();
        if (hisList != null && hisList.size() > 0) {
            boolean firstTime = true;
            Iterator iter = hisList.iterator();
            while (iter.hasNext()) {
                Long value = (Long) iter.next();
                if (value == null) {
                    continue;
                }
                try {
                    if (!firstTime) {
                        ret.append(SPLIT_NORM);
                    }
                    ret.append(value.longValue());
                    firstTime = false;
                } catch (Throwable ignore) {
                    LoggerFactory.getTraceLogger().warn(TAG, ignore);
                }
            }
        }
        return ret.toString();
    }

    /**
     * Pieces that do not parse as long are logged and skipped, and the rest are added as Long by
     * autoboxing; an empty string gives an empty list.
     */
    private List convertStringToList(String historyProtectTimes) {
        List ret = new ArrayList();
        if (!TextUtils.isEmpty(historyProtectTimes)) {
            String[] group = historyProtectTimes.split(SPLIT_NORM);
            for (String s : group) {
                try {
                    ret.add(Long.parseLong(s));
                } catch (Throwable ignore) {
                    LoggerFactory.getTraceLogger().warn(TAG, ignore);
                }
            }
        }
        return ret;
    }
}
