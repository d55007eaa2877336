/*
 * Detects a process that restarts repeatedly and throttles crash reports, keeping start and report
 * times as text in the framework_preferences shared preferences. For the main process, init
 * records a start after a 10 second wait, and only if no UI has started by then; for any other
 * process it records the start at once. When the newest five recorded starts span less than 60
 * minutes, it logs a footprint through MonitorLogger, at most once an hour per process kind, and
 * clears the history. The push crash checks keep the last two report times and refuse a third
 * within an hour. getInstance returns the single shared instance, and init must run before any
 * method that reads appContext.
 */
package com.alipay.mobile.quinox.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.MonitorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 该类针对客户端非正常状态重启的上报。
 *
 */
public class AnomalousRestartProcessor {

    public static final String TAG = AnomalousRestartProcessor.class.getSimpleName();

    private static volatile AnomalousRestartProcessor instance;

    Context appContext;

    /**
     * True when the package name equals the name passed to init; chooses which history key and
     * branch record the start.
     */
    private boolean isMainProcess = true;

    /**
     * Read when init runs and again after the 10 second wait, so a UI that starts during the wait
     * prevents the start from being recorded.
     */
    AtomicBoolean uiStarted = new AtomicBoolean(false);

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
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

    public void setUIStarted(boolean started) {
        uiStarted.set(started);
    }

    public AnomalousRestartProcessor init(Context context, String mainProcessName) {

        appContext = context.getApplicationContext();

        isMainProcess = context.getPackageName().equals(mainProcessName);

        if (isMainProcess) {
            if (!uiStarted.get()) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        // Taken before the sleep, so the recorded start is the moment init ran,
                        // not 10 seconds later.
                        long currentTime = System.currentTimeMillis();

                        try {
                            Thread.sleep(10000);
                        } catch (Exception e) {

                        }

                        if (!uiStarted.get()) {
                            // Main
                            SharedPreferences preferences = appContext.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);

                            String times = preferences.getString("processStartTimesMain", "");

                            // Puts the current start first, followed by the stored ones. For
                            // example, stored "900:800:700:600:500" with current 1000 gives [1000,
                            // 900, 800, 700, 600, 500], and only the first five are written back.
                            List<Long> timeList = parseTimes(times, currentTime);

                            // 记录最近的 5 次进程启动时间
                            preferences.edit()
                                    .putString("processStartTimesMain", formatTimes(timeList, 5))
                                    .commit();

                            if (timeList != null && timeList.size() > 0) {
                                // 最近的 5 次进程启动, 启动时间跨度在 60 分钟内
                                if (timeList.size() >= 5) {
                                    // This is the span between the newest and the fifth newest
                                    // start. Integer division truncates, so 59 minutes 59 seconds
                                    // counts as 59 and qualifies, while exactly 60 minutes does
                                    // not.
                                    long timeCost = timeList.get(0) - timeList.get(4);
                                    long minuteCost = timeCost / 60000;

                                    // The history is cleared after a qualifying span even when the
                                    // hourly limit suppresses the footprint, so five fresh starts
                                    // are needed before the next check can pass.
                                    if (minuteCost >= 0 && minuteCost < 60) {
                                        if (shouldLogMainRestart(System.currentTimeMillis())) {
                                            // 最近的 5 次主进程启动, 启动时间跨度在 60 分钟内, 上报
                                            MonitorLogger.footprint(
                                                    "ClientAnomalousRestart",
                                                    "MainProcess Restart 5 Times In 60 Minutes.",
                                                    null, null, null, null);

                                            MonitorLogger.flush(false);
                                        }

                                        // 重置防止后续多次上报
                                        preferences.edit()
                                                .putString("processStartTimesMain", "")
                                                .commit();

                                    } else if (minuteCost < 0) {
                                        // 系统时间调整, 重置
                                        preferences.edit()
                                                .putString("processStartTimesMain", "")
                                                .commit();

                                    }
                                }
                            }
                        }
                    }
                }).start();
            }

        } else {
            // Follows the same rules as the main branch, but under the processStartTimesPush key,
            // with no wait and no UI check.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    long currentTime = System.currentTimeMillis();

                    // Push
                    SharedPreferences preferences = appContext.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);

                    String times = preferences.getString("processStartTimesPush", "");

                    List<Long> timeList = parseTimes(times, currentTime);

                    // 记录最近的 5 次进程启动时间
                    preferences.edit()
                            .putString("processStartTimesPush", formatTimes(timeList, 5))
                            .commit();

                    if (timeList != null && timeList.size() > 0) {
                        // 最近的 5 次进程启动, 启动时间跨度在 60 分钟内
                        if (timeList.size() >= 5) {
                            long timeCost = timeList.get(0) - timeList.get(4);
                            long minuteCost = timeCost / 60000;

                            if (minuteCost >= 0 && minuteCost < 60) {
                            	if (shouldLogPushRestart(System.currentTimeMillis())) {
	                                // 最近的 5 次推送进程启动, 启动时间跨度在 60 分钟内, 上报
	                                MonitorLogger.footprint(
	                                        "ClientAnomalousRestart",
	                                        "PushProcess Restart 5 Times In 60 Minutes.",
	                                        null, null, null, null);
                                
	                            	MonitorLogger.flush(false);                               
                            	}
                            	
                                // 重置防止后续多次上报
                                preferences.edit()
                                        .putString("processStartTimesPush", "")
                                        .commit();

                            } else if (minuteCost < 0) {
                                // 系统时间调整, 重置
                                preferences.edit()
                                        .putString("processStartTimesPush", "")
                                        .commit();
                            }
                        }
                    }
                }
            }).start();
        }

        return this;
    }
    
    /**
     * Hourly limit for the push restart footprint. It returns true and stores currentTime when no
     * time is stored or at least 3,600,000 ms have passed since the stored time; otherwise it
     * returns false and keeps the old time. It locks the instance, so concurrent callers read and
     * write the stored time one at a time.
     */
    final boolean shouldLogPushRestart(long currentTime) {
        synchronized (this) {
            boolean result = true;
            SharedPreferences preferences = appContext.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);
            String timeStr = preferences.getString("pushARLogTime", "-1");
            // Stays -1 when the stored text is not a number, which counts the same as having no
            // earlier report.
            long lastTime = -1;
            try {
                lastTime = Long.parseLong(timeStr);
            } catch (Exception e) {
            }
            if (lastTime == -1) {
                preferences.edit().putString("pushARLogTime", String.valueOf(currentTime)).commit();
            } else {
                if (currentTime - lastTime >= 60 * 60 * 1000) {
                    preferences.edit().putString("pushARLogTime", String.valueOf(currentTime)).commit();
                } else {
                    result = false;
                }
            }
            return result;
        }
    }
    
    /**
     * Same rule as shouldLogPushRestart, under its own key for the main process.
     */
    final boolean shouldLogMainRestart(long currentTime) {
        synchronized (this) {
            boolean result = true;
            SharedPreferences preferences = appContext.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);
            String timeStr = preferences.getString("mainARLogTime", "-1");
            long lastTime = -1;
            try {
                lastTime = Long.parseLong(timeStr);
            } catch (Exception e) {
            }
            if (lastTime == -1) {
                preferences.edit().putString("mainARLogTime", String.valueOf(currentTime)).commit();
            } else {
                if (currentTime - lastTime >= 60 * 60 * 1000) {
                    preferences.edit().putString("mainARLogTime", String.valueOf(currentTime)).commit();
                } else {
                    result = false;
                }
            }
            return result;
        }
    }

    /**
     * 解析以 ":" 分隔的时间列表, 当前时间放在首位
     */
    private static List<Long> parseTimes(String times, long currentTime) {
        // The result always holds currentTime at index 0; empty and non-numeric items are skipped.
        // For example, "5::x:3" with current 9 gives [9, 5, 3].
        List<Long> timeList = new ArrayList<Long>();
        timeList.add(currentTime);
        if (!TextUtils.isEmpty(times)) {
            String[] timeArr = times.split(":");
            for (String item : timeArr) {
                if (!TextUtils.isEmpty(item)) {
                    try {
                        long time = Long.parseLong(item);
                        timeList.add(time);
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }
            }
        }

        return timeList;
    }

    /**
     * Joins the first max entries with ":" and no trailing separator; for example, [9, 5, 3] with
     * max 2 gives "9:5". Null or empty input gives an empty string.
     */
    private static String formatTimes(List<Long> timeList, int max) {
        if (timeList != null && !timeList.isEmpty()) {
            int count = Math.min(timeList.size(), max);
            StringBuilder formatString = new StringBuilder();
            for (int i = 0;i < count; ++i) {
                if (i == count - 1) {
                    formatString.append(timeList.get(i));
                } else {
                    formatString.append(timeList.get(i)).append(":");
                }
            }

            return formatString.toString();
        }

        return "";
    }

    /**
     * 检查最近一次 push 进程异常重启的上报时间
     */
    public boolean shouldReportPushProcessException(long currentTime) {
        // The list is [currentTime, newest stored, older stored], and a call under 60 minutes
        // after the older stored time returns false without recording anything. With times in
        // minutes, reports at 0 and 10 make a call at 30 fail, while a call at 61 passes and
        // stores "61:10".
        synchronized (this) {
            SharedPreferences preferences = appContext.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);
            String times = preferences.getString("pushProcessCrashLogTimes", "");
            List<Long> timeList = parseTimes(times, currentTime);

            // 一小时之内连续发生两次，第三次不上报
            if (timeList != null && timeList.size() > 2) {
                // 一小时之内连续三次的异常上报
                if ( (timeList.get(0) - timeList.get(2)) / 60000 < 60) {
                    return false;
                }
            }

            // Only allowed reports are recorded, so refused calls do not push the window forward.
            preferences.edit().putString("pushProcessCrashLogTimes", formatTimes(timeList, 2)).commit();
            return true;
        }
    }

    /**
     * 检查最近一次 push 进程 other 异常重启的上报时间
     */
    public boolean shouldReportPushProcessOtherException(long currentTime) {
        // Same rule as shouldReportPushProcessException but under a separate key, so the two kinds
        // of exception are throttled independently.
        synchronized (this) {
            SharedPreferences preferences = appContext.getSharedPreferences("framework_preferences", Context.MODE_PRIVATE);
            String times = preferences.getString("pushProcessOtherCrashLogTimes", "");
            List<Long> timeList = parseTimes(times, currentTime);

            // 一小时之内连续发生两次，第三次不上报
            if (timeList != null && timeList.size() > 2) {
                // 一小时之内连续三次的 other 异常上报
                if ( (timeList.get(0) - timeList.get(2)) / 60000 < 60) {
                    return false;
                }
            }

            preferences.edit().putString("pushProcessOtherCrashLogTimes", formatTimes(timeList, 2)).commit();

            return true;
        }
    }
}
