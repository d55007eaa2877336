/*
 * Measures main-thread smoothness by acting as the main Looper's Printer, timing each dispatched
 * message between the ">" and "<" log lines and adding those durations into a per-frame jank
 * total. That total is settled when a Choreographer frame message finishes or when no due message
 * is waiting. Settling charges the running per-page controllers, folds the jank into a one-minute
 * window, and then turns each full minute into a 0–100 score. Those scores become a
 * running-average device score saved in SharedPreferences. startCal and stopCal run on the main
 * thread and register or remove the printer and a 250 ms timer job, and in rate-limited mode a
 * rolling daily counter caps the rounds.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;
import android.view.Choreographer;

import com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MainLooperMonitor implements Printer {
    /**
     * Single shared monitor, created lazily under the class lock by getInstance and read by
     * isCalRunning.
     */
    private static MainLooperMonitor instance;
    /**
     * Synchronized set that is only cleared here, by clearMonitors.
     */
    static Set activeMonitors = Collections.synchronizedSet(new HashSet());
    private APMTimerJob calTimerJob = null;
    /**
     * Holds 2500 until the constructor replaces it with 2250 in rate-limited mode or 750
     * otherwise.
     */
    static long jankThresholdMs = 2500;

    /**
     * StartCal flag
     */
    boolean calStarted = false;
    /**
     * StartCal time
     */
    private long calStartTime = 0;
    /**
     * Active duration of StartCal log
     */
    private long activeMinuteMs = 0;
    /**
     * jvm handleMessage jank total time
     */
    private long jankTimeSum = 0;
    /**
     * this message handleMessage jank
     */
    private long frameJankTime = 0;
    /**
     * Message handleMessage start time
     */
    private long frameStartTime = 0;
    /**
     * Message dispatch time
     */
    long dispatchTime = 0;

    /**
     * Detection items.
     */
    String scene;
    String appId;
    String appType;
    boolean tinyApp;

    /**
     * When set, the next settle subtracts 900 ms from the frame's jank and skips the per-page
     * controllers; settling always clears it again.
     */
    public boolean dirty = false;

    /**
     * Read from Choreographer by initVsyncFlag; while false, startCal returns early and
     * setCalStarted cannot turn counting on.
     */
    public boolean vsyncEnabled = true;

    /**
     * Long.MAX_VALUE means no device score yet; a real score is the running average of minute
     * scores, kept in 0..100.
     */
    private long deviceScore = Long.MAX_VALUE;
    /**
     * -1 means the stored score has not been read yet; otherwise it counts the samples already
     * averaged into deviceScore.
     */
    private int scoreCount = -1;

    Context context;
    private Looper mainLooper;
    /**
     * Reflection handles, looked up on first use in getNextMessage and then reused.
     */
    private Field messagesField = null;
    private Field nextField = null;
    private Method isAsyncMethod = null;
    private SharedPreferences prefs = null;
    private static final String SMOOTHNESS_KEY_LAST_DAY_TIME = "SMOOTHNESS_KEY_LAST_DAY_TIME";
    private static final String SMOOTHNESS_KEY_TIME_TODAY = "SMOOTHNESS_KEY_TIME_TODAY";
    /**
     * -1 means not yet loaded from prefs; both values are loaded lazily and written back on every
     * change.
     */
    private long lastDayTime = -1;
    private long todayCount = -1;
    long lastTimestamp = 0;

    private void setCalStarted(boolean value) {
        synchronized (this) {
            // While vsync is disabled the flag can only be cleared, never set.
            if (vsyncEnabled || !value) {
                this.calStarted = value;
            }
        }
    }

    private boolean isCalStarted() {
        synchronized (this) {
            return this.calStarted;
        }
    }

    /**
     * Whether smoothness statistics run now (startCal without stopCal); false while no monitor is made.
     */
    public static boolean isCalRunning() {
        MainLooperMonitor monitor;
        synchronized (MainLooperMonitor.class) {
            monitor = instance;
        }
        // Reads the instance under the class lock and checks the flag under the instance lock, so
        // the two locks are never held together here.
        return monitor != null && monitor.isCalStarted();
    }

    private void resetFrameStart() {
        synchronized (this) {
            frameStartTime = 0;
        }
    }

    /**
     * Called when a frame ends or the queue goes idle (force false), and from stopCal (force
     * true). force only decides whether an exhausted daily quota may call stopCal, so it stops
     * stopCal from calling itself again.
     */
    private void settleSmoothness(boolean force) {
        synchronized (this) {
            if (dirty) {
                // Example: a dirty frame with 1500 ms of jank keeps 600 ms, and one with 800 ms
                // drops to 0.
                if (frameJankTime >= 900) {
                    frameJankTime -= 900;
                } else {
                    frameJankTime = 0;
                }
            }
            // Frames under 200 ms are not charged to controllers; a dirty frame is never charged,
            // even when 200 ms or more remains after the subtraction.
            if (frameJankTime >= 200) {
                SmoothnessEventHandler eventHandler = SmoothnessEventHandler.getInstance(context);
                long jankTime = frameJankTime;
                boolean wasDirty = dirty;
                synchronized (SmoothnessEventHandler.class) {
                    Iterator iterator = eventHandler.controllers.values().iterator();
                    while (iterator.hasNext()) {
                        for (UnitIdController controller : (Collection<UnitIdController>) ((UnitTypeController) iterator.next()).idControllers.values()) {
                            if (controller.running && !wasDirty) {
                                controller.totalLagValue = (long) (controller.totalLagValue + SmoothnessUtil.getLagScore(jankTime));
                            }
                        }
                    }
                }
            }
            dirty = false;
            updateMinuteCounters();
            // activeMinuteMs was just extended by updateMinuteCounters, so a score is produced at
            // most once per minute of counted time.
            if (activeMinuteMs >= TimeUnit.MINUTES.toMillis(1)) {
                // 超过一分钟，进行统计
                double smoothnessScore2 = SmoothnessUtil.getSmoothnessScore2(jankTimeSum, activeMinuteMs);
                // Scores outside 0..100 are dropped, and the minute counters are then left to keep
                // growing.
                if (0.0 <= smoothnessScore2 && smoothnessScore2 <= 100.0) {
                    LoggerFactory.getTraceLogger().info("MainLooperMonitor", "lastMinute smoothness score:" + smoothnessScore2);
                    long smScore = (long) smoothnessScore2;
                    synchronized (MainLooperMonitor.class) {
                        // On the first score, a valid stored score is counted as one earlier
                        // sample; a missing, invalid or unreadable one restarts the average from
                        // nothing.
                        if (scoreCount == -1) {
                            try {
                                SharedPreferences sharedPreferences = APMUtil.getSharedPreferences(context);
                                deviceScore = sharedPreferences.getLong(tinyApp ? "TINYAPP_SMOOTHNESS_SCORE" : "SMOOTHNESS_SCORE", deviceScore);
                            } catch (Exception e) {
                                deviceScore = Long.MAX_VALUE;
                                scoreCount = 0;
                            }
                            if (isValidScore(deviceScore)) {
                                scoreCount = 1;
                            } else {
                                deviceScore = Long.MAX_VALUE;
                                scoreCount = 0;
                            }
                        }
                        if (deviceScore == Long.MAX_VALUE) {
                            deviceScore = smScore;
                            scoreCount = 1;
                        } else {
                            // Running mean: with deviceScore 80, scoreCount 1 and smScore 90, the
                            // result is 80*1/2 + 90*1/2 = 85, and the count becomes 2; the cast
                            // truncates any fraction.
                            deviceScore = (long) (deviceScore * ((double) scoreCount / (scoreCount + 1)) + smScore * (1.0 / (scoreCount + 1)));
                            scoreCount += 1;
                        }
                        resetMinuteCounters();
                        try {
                            if (tinyApp) {
                                APMUtil.getSharedPreferences(context).edit()
                                    .putLong("TINYAPP_SMOOTHNESS_SCORE", deviceScore)
                                    .putString("TINYAPP_SMOOTHNESS_APPID", appId)
                                    .putString("APM_APP_TYPE", appType).apply();
                            } else {
                                APMUtil.getSharedPreferences(context).edit()
                                    .putLong("SMOOTHNESS_SCORE", deviceScore).apply();
                            }
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().error("MainLooperMonitor", "Save deviceTotalScore Failed", e);
                        }
                        LoggerFactory.getTraceLogger().debug("MainLooperMonitor", "Device total smoothness score: " + deviceScore);
                    }
                }
                // In rate-limited mode each scored minute uses up one of the daily rounds, and
                // once refreshDailyState reports the quota gone, counting stops unless stopCal is
                // already running.
                if (APMUtil.isRateLimited()) {
                    incrementTodayCount();
                    if (!refreshDailyState()) {
                        if (!force) {
                            stopCal();
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断页面流畅度是否合法
     */
    private static boolean isValidScore(long score) {
        return score >= 0 && score <= 100;
    }

    /**
     * While counting, only frames of 200 ms or more add their lag score to the minute sum, and the
     * time since calStartTime is added to activeMinuteMs. calStartTime then moves to now, so no
     * interval is counted twice.
     */
    private void updateMinuteCounters() {
        synchronized (this) {
            if (isCalStarted()) { // ignore for lastMinute static
                if (frameJankTime >= 200) {
                    jankTimeSum += SmoothnessUtil.getLagScore(frameJankTime);
                }
                frameJankTime = 0;
                if (calStartTime > 0) {
                    activeMinuteMs += SystemClock.elapsedRealtime() - calStartTime;
                }
                calStartTime = SystemClock.elapsedRealtime();
            } else {
                // update lastMinute directly
                jankTimeSum += frameJankTime;
                // When not counting, raw milliseconds are added instead, and calStartTime is
                // cleared so the next counted interval starts fresh.
                frameJankTime = 0;
                calStartTime = 0;
            }
        }
    }

    private void resetMinuteCounters() {
        synchronized (this) {
            frameJankTime = 0;
            jankTimeSum = 0;
            activeMinuteMs = 0;
        }
    }

    /**
     * USE_VSYNC is a static field, so the instance passed to Field.get is ignored; if the field is
     * missing or unreadable, vsync is treated as off and startCal does nothing.
     */
    final void initVsyncFlag() {
        try {
            Field field = Choreographer.class.getDeclaredField("USE_VSYNC");
            field.setAccessible(true);
            vsyncEnabled = (Boolean) field.get(Choreographer.getInstance());
        } catch (Exception e) {
            // ignore it if not exist
            vsyncEnabled = false;
        }
        if (!Boolean.TRUE) {
            vsyncEnabled = false;
        }
    }

    private void initPrefs() {
        if (prefs == null) {
            prefs = APMUtil.getSharedPreferences(context.getApplicationContext());
        }
    }

    /**
     * Adds one round to the count for the current window, loading it from prefs the first time;
     * failures are logged and the count is left unchanged.
     */
    private void incrementTodayCount() {
        synchronized (MainLooperMonitor.class) {
            try {
                initPrefs();
                if (todayCount == -1) {
                    todayCount = prefs.getLong(SMOOTHNESS_KEY_TIME_TODAY, 0);
                }
                todayCount += 1;
                prefs.edit().putLong(SMOOTHNESS_KEY_TIME_TODAY, todayCount).apply();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("MainLooperMonitor", e);
            }
        }
    }

    /**
     * The fallback of 10 makes refreshDailyState's "< 10" test fail, so an unreadable count blocks
     * new rounds.
     */
    private long getTodayCount() {
        synchronized (MainLooperMonitor.class) {
            try {
                initPrefs();
                if (todayCount == -1) {
                    todayCount = prefs.getLong(SMOOTHNESS_KEY_TIME_TODAY, 0);
                }
                return todayCount;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("MainLooperMonitor", e);
                return 10; // Impossible to startCal tracking.
            }
        }
    }

    /**
     * Returns whether another round is allowed: at most 10 per window of one day, starting from
     * the first recorded time. When the window has passed, it restarts at now with a count of 0
     * and returns true; any error returns false.
     */
    final boolean refreshDailyState() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            initPrefs();
            if (lastDayTime == -1) {
                lastDayTime = prefs.getLong(SMOOTHNESS_KEY_LAST_DAY_TIME, -1);
            }
            // The first run ever stores now as the window start.
            if (lastDayTime == -1) {
                lastDayTime = currentTimeMillis;
                prefs.edit().putLong(SMOOTHNESS_KEY_LAST_DAY_TIME, lastDayTime).apply();
            }
            // Math.abs also keeps the window open when the wall clock has moved backwards by less
            // than a day.
            if (Math.abs(currentTimeMillis - lastDayTime) <= TimeUnit.DAYS.toMillis(1)) {
                return getTodayCount() < 10;
            }
            lastDayTime = currentTimeMillis;
            prefs.edit().putLong(SMOOTHNESS_KEY_LAST_DAY_TIME, lastDayTime).apply();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("MainLooperMonitor", e);
            return false;
        }
        synchronized (MainLooperMonitor.class) {
            try {
                initPrefs();
                todayCount = 0;
                prefs.edit().putLong(SMOOTHNESS_KEY_TIME_TODAY, todayCount).apply();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("MainLooperMonitor", e);
            }
        }
        return true;
    }

    /**
     * Reads the head of the main message queue by reflection, skipping synchronous
     * messages behind a sync barrier.
     *
     * @return the next message if it is already due, or null.
     */
    private Message getNextMessage() {
        if (!isMainThread()) {
            throw new RuntimeException("getNextMessage called outside main thread");
        }
        MessageQueue messageQueue = Looper.myQueue();
        // Holds the queue's own lock while walking its private list, so the list cannot change
        // mid-walk.
        synchronized (messageQueue) {
            Message msg;
            long now = SystemClock.uptimeMillis();
            try {
                if (messagesField == null) {
                    messagesField = MessageQueue.class.getDeclaredField("mMessages");
                    messagesField.setAccessible(true);
                }
                msg = (Message) messagesField.get(messageQueue);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("MainLooperMonitor", e);
                msg = null;
            }
            // A head with no target is a sync barrier; synchronous messages behind it cannot run,
            // so the walk skips ahead to the first asynchronous one. Any reflection failure ends
            // the walk with null.
            if (msg != null && msg.getTarget() == null) {
                boolean async;
                do {
                    try {
                        if (nextField == null) {
                            nextField = Message.class.getDeclaredField("next");
                            nextField.setAccessible(true);
                        }
                        msg = (Message) nextField.get(msg);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().warn("MainLooperMonitor", e);
                        async = false;
                        msg = null;
                        continue;
                    }
                    try {
                        if (isAsyncMethod == null) {
                            isAsyncMethod = Message.class.getDeclaredMethod("isAsynchronous");
                            isAsyncMethod.setAccessible(true);
                        }
                        if (msg != null) {
                            async = (Boolean) isAsyncMethod.invoke(msg);
                        } else {
                            async = false;
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().warn("MainLooperMonitor", e);
                        async = false;
                    }
                } while (msg != null && !async);
            }
            // A message that is not yet due counts as no message, so the caller treats the queue
            // as idle.
            if (msg != null && now < msg.getWhen()) {
                msg = null;
            }
            return msg;
        }
    }

    /**
     * Decides by thread name alone; startCal, stopCal and getNextMessage throw when it is false.
     */
    private static boolean isMainThread() {
        return "main".equals(Thread.currentThread().getName());
    }

    /**
     * start MainLooperMonitor instance.
     */
    private MainLooperMonitor(Context context) {
        // Only reached through getInstance, so a null context fails there while the instance stays
        // null.
        if (context == null) {
            throw new RuntimeException("context is null!");
        }
        this.context = context;
        mainLooper = Looper.getMainLooper();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
        }
        // Choreographer.getInstance is per-thread, so the vsync flag is read directly on the main
        // thread and otherwise posted to the main looper.
        if (isMainThread()) {
            initVsyncFlag();
        } else {
            new Handler(this.mainLooper).post(new MainLooperRunnable(this));
        }
        // Rate-limited mode also counts the monitor's creation as one round if the window allows
        // it.
        if (APMUtil.isRateLimited()) {
            jankThresholdMs = 2250;
            if (refreshDailyState()) {
                incrementTodayCount();
            }
        } else {
            jankThresholdMs = 750;
        }
    }

    /**
     * Get monitor instance.
     */
    public static MainLooperMonitor getInstance(Context context) {
        synchronized (MainLooperMonitor.class) {
            if (instance == null) {
                instance = new MainLooperMonitor(context);
            }
            return instance;
        }
    }

    /**
     * 启动流畅度统计
     *
     * @param detectKey: "Scene|AppId|AppType"
     */
    public final void startCal(String detectKey) {
        synchronized (this) {
            // The quota check runs before the main-thread check, so a call from another thread can
            // return silently instead of throwing.
            if (APMUtil.isRateLimited()) {
                // limit of statistics rounds per day
                if (!refreshDailyState()) {
                    return;
                }
            }
            if (!vsyncEnabled) {
                return;
            }
            if (!isMainThread()) {
                throw new RuntimeException("startCal called outside main thread");
            }
            // Requires exactly three parts; String.split drops trailing empty parts, so "a|b|"
            // yields two parts and is ignored, and a null key throws.
            String[] keys = detectKey.split("\\|");
            if (keys.length != 3) {
                return;
            }
            scene = keys[0];
            appId = keys[1];
            appType = keys[2];
            // Tiny-app scores are stored under the TINYAPP_ keys together with the app id and
            // type.
            tinyApp = "1".equals(keys[2]) || "3".equals(keys[2]);

            // A repeated startCal only updates the detection items and keeps the counters that are
            // already running.
            if (!isCalStarted()) {
                setCalStarted(true);
                resetFrameStart();
                calStartTime = SystemClock.elapsedRealtime();
            }
            MainLooperLogger.getInstance().addMessageLogging(this);
            // The lag job is scheduled once, starting at once and then every 250 ms, and only
            // stopCal cancels it.
            if (calTimerJob == null) {
                calTimerJob = new LagCheckJob(this, (byte) 0);
                APMTimer.getInstance().schedule(calTimerJob, 0, 250);
            }
        }
    }

    /**
     * 停止流畅度统计
     */
    public final void stopCal() {
        synchronized (this) {
            if (!isMainThread()) {
                throw new RuntimeException("stopCal called outside main thread");
            }
            if (isCalStarted()) {
                MainLooperLogger.getInstance().removeMessageLogging(this);
                // Clearing the start time first means a message still being dispatched is not
                // added to the final settle.
                resetFrameStart();
                // Settling runs while the flag is still set, so the last partial minute is added
                // through the counting branch.
                settleSmoothness(true);
                setCalStarted(false);
            }
            if (calTimerJob != null) {
                APMTimer.getInstance().cancel(calTimerJob);
                calTimerJob = null;
            }
        }
    }

    /**
     * pop stored device score and reset it
     */
    public final String popSmoothnessScore() {
        // Reads the stored score, falling back to the in-memory one, then clears both the stored
        // value and the shared running average. A later minute therefore starts a new average
        // without reading prefs again, and an empty result, such as the Long.MAX_VALUE sentinel,
        // is returned as null.
        synchronized (MainLooperMonitor.class) {
            long lastDeviceScore;
            try {
                SharedPreferences sharedPreferences = APMUtil.getSharedPreferences(context);
                lastDeviceScore = sharedPreferences.getLong("SMOOTHNESS_SCORE", deviceScore);
            } catch (Exception e) {
                lastDeviceScore = deviceScore;
            }
            try {
                deviceScore = Long.MAX_VALUE;
                scoreCount = 0;
                APMUtil.getSharedPreferences(context).edit()
                    .remove("SMOOTHNESS_SCORE").apply();
            } catch (Exception e1) {
                LoggerFactory.getTraceLogger().error("MainLooperMonitor", "reset StoredScore Failed", e1);
            }
            if (isValidScore(lastDeviceScore)) {
                return String.valueOf(lastDeviceScore);
            } else {
                return null;
            }
        }
    }

    /**
     * pop 轻应用流畅度统计
     */
    public final String popTinyAppSmoothnessScore() {
        // Same pop as popSmoothnessScore, but for the tiny-app key; it resets the same shared
        // in-memory average.
        synchronized (MainLooperMonitor.class) {
            long lastDeviceScore;
            try {
                SharedPreferences sharedPreferences = APMUtil.getSharedPreferences(context);
                lastDeviceScore = sharedPreferences.getLong("TINYAPP_SMOOTHNESS_SCORE", deviceScore);
            } catch (Exception e) {
                lastDeviceScore = deviceScore;
            }
            try {
                deviceScore = Long.MAX_VALUE;
                scoreCount = 0;
                APMUtil.getSharedPreferences(context).edit()
                    .remove("TINYAPP_SMOOTHNESS_SCORE").apply();
            } catch (Exception e1) {
                LoggerFactory.getTraceLogger().error("MainLooperMonitor", "reset StoredScore Failed", e1);
            }
            if (isValidScore(lastDeviceScore)) {
                return String.valueOf(lastDeviceScore);
            } else {
                return null;
            }
        }
    }

    /**
     * Clears all monitors.
     */
    public final void clearMonitors() {
        // Locks on this instance, while the set itself is a synchronized wrapper.
        synchronized (this) {
            activeMonitors.clear();
        }
    }

    /**
     * Listen the trigger of a message execution begin and stop.
     */
    @Override
    public void println(String x) {
        if (!isCalStarted()) {
            return;
        }
        if (TextUtils.isEmpty(x)) {
            return;
        }
        // dispatchTime is non-zero only while a message is being handled, and it marks when that
        // dispatch began.
        if (x.startsWith(">")) {
            frameStartTime = SystemClock.elapsedRealtime();
            dispatchTime = frameStartTime;
        } else if (x.startsWith("<")) {
            dispatchTime = 0;
            // A zero start time, set by startCal or stopCal, means no ">" has been seen since
            // then, so an unmatched "<" adds nothing.
            if (frameStartTime > 0) {
                frameJankTime += SystemClock.elapsedRealtime() - frameStartTime;
                // The end of a Choreographer frame message closes the frame; otherwise the frame
                // closes only when no due message follows, so a burst of back-to-back messages is
                // settled as one block of jank.
                if (x.contains("android.view.Choreographer$FrameHandler")) {
                    settleSmoothness(false);
                } else {
                    if (getNextMessage() == null) {
                        settleSmoothness(false);
                    }
                }
            }
        }
    }
}
