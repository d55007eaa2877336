/*
 * Counts process starts and crash reports in the shared "framework_preferences" store, and uses
 * them to detect restart loops and to throttle reports. A single instance comes from
 * getInstance(), and init() must run before any other method because it sets the context that
 * every preference lookup uses. init() sorts the process into main, push or other. The main and
 * push processes then record this start in the background. Five starts within 60 minutes produce
 * one footprint log, throttled to once an hour by shouldLogMainAnomaly or shouldLogPushAnomaly.
 * The two shouldReport methods limit push crash reports to two per hour, and all four checks lock
 * on this instance.
 */
package com.alipay.mobile.quinox.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异常重启
 */
public class AnomalousRestartProcessor {

    public static final String TAG = AnomalousRestartProcessor.class.getSimpleName();

    private boolean isMainProcess = true;//是否是主进程
    private boolean isPushProcess = false;//是否是push进程

    /**
     * The main-process start check reads this flag twice, once in init and again inside the
     * delayed task. Once setUIStarted(true) has run, neither check records the start.
     */
    AtomicBoolean uiStarted = new AtomicBoolean(false);

    /**
     * This holds the application context taken in init. Every preference read in the class goes
     * through it, so init must come first.
     */
    Context context;

    /**
     * Writes the first maxTimes entries, which are the newest because parseTimes puts the current
     * time first, joined by ':'. For example, [50, 40, 30] with maxTimes 2 gives "50:40". A null
     * or empty list gives "".
     */
    private static String joinTimes(List<Long> startProcessTimes, int maxTimes) {
        String timesStr = "";
        if (startProcessTimes != null && !startProcessTimes.isEmpty()) {
            int size = Math.min(startProcessTimes.size(), maxTimes);
            StringBuilder timessb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    timessb.append(startProcessTimes.get(i));
                } else {
                    timessb.append(startProcessTimes.get(i)).append(":");
                }
            }
            timesStr = timessb.toString();
        }
        return timesStr;
    }

    /**
     * Returns the current time followed by the stored times in their stored order, so index 0 is
     * always the newest. For example, "40:30" at time 50 gives [50, 40, 30]. Empty pieces and
     * pieces that are not numbers are skipped.
     */
    private static List<Long> parseTimes(String startProcessTimesStr, long currentTime) {
        List<Long> ret = new ArrayList<Long>();
        ret.add(currentTime);
        if (!TextUtils.isEmpty(startProcessTimesStr)) {
            String[] timesArr = startProcessTimesStr.split(":");
            for (String time : timesArr) {
                if (!TextUtils.isEmpty(time)) {
                    try {
                        ret.add(Long.parseLong(time));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return ret;
    }

    /**
     * push进程异常重启日志，1小时内最多记录一次
     */
    final boolean shouldLogPushAnomaly(long currentTime) {
        boolean shouldLog;
        // If no time is stored or the stored value cannot be parsed, this records now and returns
        // true. If at least 3 600 000 ms (one hour) have passed, it records now and returns true.
        // Otherwise it returns false and leaves the stored time alone. For example, a last log at
        // 0 and now at 3 000 000 gives false.
        synchronized (this) {
            SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context, "framework_preferences", 0);
            shouldLog = true;
            String lastLogTimeStr = sharedPreferences.getString("pushARLogTime", "-1");
            long lastLogTime;
            try {
                lastLogTime = Long.parseLong(lastLogTimeStr);
            } catch (Exception e) {
                lastLogTime = -1L;
            }
            if (lastLogTime != -1L) {
                long grid = currentTime - lastLogTime;
                if (grid >= 3600000L) {
                    sharedPreferences.edit().putString("pushARLogTime", String.valueOf(currentTime)).commit();
                } else {
                    shouldLog = false;
                }
            } else {
                sharedPreferences.edit().putString("pushARLogTime", String.valueOf(currentTime)).commit();
            }
        }
        return shouldLog;
    }

    /**
     * 主进程异常重启日志，1小时内最多记录一次
     */
    final boolean shouldLogMainAnomaly(long currentTime) {
        boolean shouldLog;
        // Uses the same rule as shouldLogPushAnomaly but under its own key, so the main and push
        // throttles never affect each other.
        synchronized (this) {
            SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context, "framework_preferences", 0);
            shouldLog = true;
            String lastLogTimeStr = sharedPreferences.getString("mainARLogTime", "-1");
            long lastLogTime;
            try {
                lastLogTime = Long.parseLong(lastLogTimeStr);
            } catch (Exception e) {
                lastLogTime = -1L;
            }
            if (lastLogTime != -1L) {
                long grid = currentTime - lastLogTime;
                if (grid >= 3600000L) {
                    sharedPreferences.edit().putString("mainARLogTime", String.valueOf(currentTime)).commit();
                } else {
                    shouldLog = false;
                }
            } else {
                sharedPreferences.edit().putString("mainARLogTime", String.valueOf(currentTime)).commit();
            }
        }
        return shouldLog;
    }

    private static volatile AnomalousRestartProcessor instance = null;

    /**
     * The field is volatile and null is checked again inside the class lock, so threads racing on
     * the first call still create only one instance.
     */
    public static AnomalousRestartProcessor getInstance() {
        if (instance == null) {
            synchronized (AnomalousRestartProcessor.class) {
                if (instance == null) {
                    instance = new AnomalousRestartProcessor();
                }
            }
        }
        return instance;
    }

    public AnomalousRestartProcessor init(final Context context, final String processName) {
        //保存变量
        this.context = context.getApplicationContext();

        // A process counts as the main process only when its name equals the package name, and as
        // the push process only when its name is the package name plus ":push". Any other process
        // records nothing.
        isMainProcess = context.getPackageName().equals(processName);
        isPushProcess = !isMainProcess && (context.getPackageName() + ":push").equals(processName);

        if (isMainProcess) {
            //主进程异常重启次数记录
            if (!uiStarted.get()) {
                // The check runs through scheduleTimer with 10 * 1000 ms. A start is therefore
                // counted only if the UI has not started by the time the task runs.
                AsyncTaskExecutor.getInstance().scheduleTimer(new Runnable() {
                    @Override
                    public void run() {
                        long currentTime = System.currentTimeMillis();
                        if (!uiStarted.get()) {
                            SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(AnomalousRestartProcessor.this.context, "framework_preferences", 0);
                            String startProcessTimesStr = sharedPreferences.getString("processStartTimesMain", "");
                            List<Long> startProcessTimes = parseTimes(startProcessTimesStr, currentTime);
                            // The history is stored, capped at the five newest times, before it is
                            // checked. Each start that has not yet been counted is therefore kept
                            // even when no log follows.
                            sharedPreferences.edit().putString("processStartTimesMain", joinTimes(startProcessTimes, 5)).commit();
                            if (startProcessTimes != null && startProcessTimes.size() > 0 && startProcessTimes.size() >= 5) {
                                long firstStartTime = startProcessTimes.get(0);
                                // This compares the current start with the fifth-newest one. For
                                // example, starts at minutes 0, 10, 20, 30 and 40 give 40 and
                                // trigger the log. A gap of 60 min 59 s divides down to 60 and
                                // does not trigger.
                                long timeinterval = firstStartTime - startProcessTimes.get(4);
                                long minute = timeinterval / (1000 * 60);
                                if (0 <= minute && minute < 60) {
                                    if (shouldLogMainAnomaly(System.currentTimeMillis())) {
                                        MonitorLogger.footprint("ClientAnomalousRestart", "MainProcess Restart 5 Times In 60 Minutes.", null, null, null, null);
                                        MonitorLogger.flush(false);
                                    }
                                    // The history is cleared after a detection, even when the
                                    // hourly throttle blocked the log. The next detection
                                    // therefore needs five new starts.
                                    sharedPreferences.edit().putString("processStartTimesMain", "").commit();
                                } else if (minute < 0) {
                                    // A negative interval means the stored times are later than
                                    // now. The history is dropped so those entries cannot block
                                    // detection.
                                    sharedPreferences.edit().putString("processStartTimesMain", "").commit();
                                }
                            }
                        }
                    }
                }, "", 10 * 1000L);
            }
        } else {
            if (isPushProcess) {//push进程异常重启次数记录
                // Push starts are recorded right away on a new thread, with no check on whether
                // the UI has started.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long currentTime = System.currentTimeMillis();
                        SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(AnomalousRestartProcessor.this.context, "framework_preferences", 0);
                        String pushProcessStartTimesStr = sharedPreferences.getString("processStartTimesPush", "");
                        List<Long> startProcessTimes = parseTimes(pushProcessStartTimesStr, currentTime);
                        sharedPreferences.edit().putString("processStartTimesPush", joinTimes(startProcessTimes, 5)).commit();
                        if (startProcessTimes != null && startProcessTimes.size() > 0 && startProcessTimes.size() >= 5) {
                            long firstStartTime = startProcessTimes.get(0);
                            long timeinterval = firstStartTime - startProcessTimes.get(4);
                            long minute = timeinterval / (1000 * 60);
                            if (0 <= minute && minute < 60) {
                                if (shouldLogPushAnomaly(System.currentTimeMillis())) {
                                    MonitorLogger.footprint("ClientAnomalousRestart", "PushProcess Restart 5 Times In 60 Minutes.", null, null, null, null);
                                    MonitorLogger.flush(false);
                                }
                                sharedPreferences.edit().putString("processStartTimesPush", "").commit();
                            } else if (minute < 0) {
                                sharedPreferences.edit().putString("processStartTimesPush", "").commit();
                            }
                        }
                    }
                }).start();
            }
        }
        return this;
    }

    /**
     * 标记UI是否已启动
     */
    public void setUIStarted(boolean started) {
        uiStarted.set(started);
    }

    /**
     * 判断是否应该上报push进程异常，在近1个小时内上报次数不能超过2次
     */
    public boolean shouldReportPushProcessException(long currentTime) {
        // At most two earlier report times are kept. With two stored times the list has three
        // entries, and the report goes ahead only if the older stored time is at least 60 minutes
        // before now. For example, stored times at minutes 10 and 30 and now at minute 50 give 40
        // minutes, so the answer is false and nothing is stored.
        synchronized (this) {
            boolean shouldReport;
            SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context, "framework_preferences", 0);
            String pushProcessCrashLogTimesStr = sharedPreferences.getString("pushProcessCrashLogTimes", "");
            List<Long> logTimes = parseTimes(pushProcessCrashLogTimesStr, currentTime);
            // With fewer than two earlier reports, the report always goes ahead and the current
            // time is stored.
            if (logTimes.size() <= 2) {
                shouldReport = true;
                sharedPreferences.edit().putString("pushProcessCrashLogTimes", joinTimes(logTimes, 2)).commit();
            } else {
                long firstCrashTime = logTimes.get(0);
                long interval = firstCrashTime - logTimes.get(2);
                long minute = interval / (1000 * 60);
                // A refused report is not recorded, so refused attempts do not push the window
                // forward.
                if (minute < 60) {
                    shouldReport = false;
                } else {
                    shouldReport = true;
                    sharedPreferences.edit().putString("pushProcessCrashLogTimes", joinTimes(logTimes, 2)).commit();
                }
            }
            return shouldReport;
        }
    }

    /**
     * 判断是否应该上报push其他异常, 在近1个小时内上报次数不能超过2次
     */
    public boolean shouldReportPushProcessOtherException(long currentTime) {
        // Uses the same two-per-hour rule as shouldReportPushProcessException, but under its own
        // key.
        synchronized (this) {
            boolean shouldReport;
            SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context, "framework_preferences", 0);
            String exceptionTimesStr = sharedPreferences.getString("pushProcessOtherCrashLogTimes", "");
            List<Long> logTimes = parseTimes(exceptionTimesStr, currentTime);
            if (logTimes.size() <= 2) {
                shouldReport = true;
                sharedPreferences.edit().putString("pushProcessOtherCrashLogTimes", joinTimes(logTimes, 2)).commit();
            } else {
                long firstCrashTime = logTimes.get(0);
                long interval = firstCrashTime - logTimes.get(2);
                long minute = interval / (1000 * 60);
                if (minute < 60) {
                    shouldReport = false;
                } else {
                    shouldReport = true;
                    sharedPreferences.edit().putString("pushProcessOtherCrashLogTimes", joinTimes(logTimes, 2)).commit();
                }
            }
            return shouldReport;
        }
    }
}
