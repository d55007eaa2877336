/*
 * Watches app startup for hangs and crashes and escalates recovery when they repeat across
 * launches. setStartupPending(true) arms a timer of 30 to 75 seconds, chosen from the CPU's
 * maximum frequency and the SDK level. If setStartupPending(false) does not run first,
 * StartupPendingRunnable reports the hang and kills the process; otherwise an idle handler on the
 * main thread clears the crash flag, runs anomaly detection and releases the latch.
 * setInternalPreparePending follows the same pattern with a 10 second timer that
 * pauseInternalPreparePending can hold back. setupNativeCrashEnv must run after init and before
 * any crash analysis, because it loads the previous launch time that Java and native crash records
 * are matched against. Counters in shared preferences then choose escalating steps: disable
 * components, reset MultiDex, request md5 checks of libs and bundles, clean dex patches and clear
 * user data.
 */
package com.alipay.mobile.quinox.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue.IdleHandler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.InflateException;

import com.alipay.mobile.quinox.ActivityLifecycleCallback;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.error.BundleResourceException;
import com.alipay.mobile.quinox.perfhelper.NougatPolicy;
import com.alipay.mobile.quinox.perfhelper.PerformanceHelper;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.ProcessInfo;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.ThreadDumpUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.crash.CrashCenter;
import com.alipay.mobile.quinox.utils.crash.JavaCrashInfo;
import com.alipay.mobile.quinox.utils.crash.UcCrashInfo;
import com.alipay.mobile.quinox.utils.crash.UcNativeCrashApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton: getInstance creates it lazily and init must supply a Context before any
 * method that reads preferences or the package manager runs, since those all dereference the
 * context field.
 */
public final class StartupSafeguard {
    public static final String         TAG                                = "StartupSafeguard";

    /**
     * Application meta-data keys read by setIppComponentsEnabled; each value is a
     * semicolon-separated list of component class names, and components in the v2 list are only
     * ever disabled, never re-enabled.
     */
    static final String                MF_KEY_IPP_COMPONENTS              = "ipp.components";
    static final String                MF_KEY_IPP_COMPONENTS_V2           = "ipp.components.v2";
    
    public static final String         MTBIZ_FRAME                        = "BIZ_FRAME";
    public static final String         PERFORMANCE_PREFERENCES            = "perf_preferences";
    public static final String         KEY_CHECK_MD5_FOR_NATIVE_LIB       = "key_check_md5_for_native_lib";
    public static final String         KEY_CHECK_MD5_FOR_BUNDLES          = "key_check_md5_for_bundles";
    public static final String         KEY_LAUNCH_TIME_WHEN_J_STARTUP_CRASH = "key_launch_time_when_j_startup_crash";
    public static final String         KEY_LAUNCH_TIME_WHEN_C_STARTUP_CRASH = "key_launch_time_when_c_startup_crash";
    static final String                KEY_CONTINUOUS_CRASH_TIMES         = "key_continuous_crash_times";

    /**
     * Prefix only: analyzeCrashAndRecover appends the product version, so the flag it sets applies
     * to one product version and a different version uses a different key.
     */
    public static final String         KEY_ENSURE_NATIVE_LIBS_ONLY        = "key_ensure_native_libs_only_";
    static final String                KEY_STARTUP_RECORD_PENDING_TIMES   = "key_startup_record_times";
    static final String                KEY_STARTUP_RECORD_CRASH_TIMES     = "key_startup_record_times";
    /**
     * Holds the launch time of the last launch that recorded a Java crash; recordContinuousCrash
     * and analyzeNativeCrash compare it with lastMainLaunchTime to decide whether the crash streak
     * continues.
     */
    static final String                KEY_LAUNCH_TIME_WHEN_J_CRASH       = "key_launch_time_when_j_crash";
    static final String                KEY_LAUNCH_TIME_WHEN_C_CRASH       = "key_launch_time_when_c_crash";
    static final String                KEY_LAUNCH_TIME_WHEN_S_DEAD        = "key_launch_time_when_s_dead";
    /**
     * Used twice: as the preference key for the last launch time and as the name of the header
     * that setupNativeCrashEnv writes into native crash logs, which processNativeCrashFile later
     * finds by line prefix.
     */
    static final String                KEY_MAIN_LAST_LAUNCH_TIME          = "key_m_l_l_t";
    static final String                KEY_MAIN_LAST_CLICK_TIME           = "key_m_l_c_t";
    static final String                ANOMALOUS_STARTUP_CRASH            = "crash";
    static final String                ANOMALOUS_STARTUP_PENDING          = "pending";
    static final String                CRASH                              = "crash";
    static final String                MULTIDEX_INSTALL                   = "android.support.multidex.MultiDex.install";
    /**
     * Stores the launch time of the last relaunch-loop report, so runAnomalyDetection does not
     * report the same three launches again.
     */
    static final String                KEY_LAST_CRASH_SUSPECT_REPORT_TIME = "key_lcsrt";

    public static final String         FRAME_LIB_NO_COPY_BUNDLE           = "1000";
    public static final String         FRAME_LIB_NO_COPY_LIB              = "1001";
    public static final String         MTBIZ_FRAME_LIB_NO_COPY            = "FRAME_BUNDLE_NO_COPY";
    
    /**
     * Wall-clock time at which the current pending window opened; handlePendingOnStartup compares
     * it with processStartupTime to tell whether the hang is in the process's first startup.
     */
    long                               startupTime                        = 0;
    int                                startupPendingCount                = 0;
    long                               internalPrepareStartTime           = 0;
    int                                internalPrepareCount               = 0;
    /**
     * Both times stay -1 until setupNativeCrashEnv runs: lastMainLaunchTime is the previous launch
     * as stored in preferences, and currentLaunchTime is this launch's wall-clock start.
     */
    private long                       lastMainLaunchTime                 = -1;
    private long                       currentLaunchTime                  = -1;

    /**
     * Each flag changes through compareAndSet in its setter, so a repeated call with the value
     * already held does nothing and starts no second timer.
     */
    AtomicBoolean                      startupPending                     = new AtomicBoolean(false);
    private AtomicBoolean              startupCrash                       = new AtomicBoolean(false);
    AtomicBoolean                      uiLaunched                         = new AtomicBoolean(false);
    AtomicBoolean                      internalPreparePending             = new AtomicBoolean(false);
    /**
     * Doubles as the monitor object for wait/notify between the internal prepare timer and
     * pause/resume, and is final so every thread synchronizes on the same instance.
     */
    final AtomicBoolean                internalPreparePaused              = new AtomicBoolean(false);
    private boolean                    jitStopped                         = false;

    /**
     * Count of one, released only by the idle handler that runs after setStartupPending(false); a
     * thread blocked on it stays blocked until startup ends on the main thread.
     */
    private CountDownLatch             countDownLatch                     = new CountDownLatch(1);

    private static StartupSafeguard    instance;

    Context                            context;
    String                             finalClassName;
    boolean                            bootFinish;

    /**
     * The first code groups every dead-startup report sent through mtBizReport, and the sub-codes
     * below it tell startup pending, internal prepare, reboot warning and relaunch-loop reports
     * apart.
     */
    String                             startupDeadCode                    = "FRAME_CLIENT_STARTUP_DEAD";
    private String                     startupPendingCode                 = "1111";
    private String                     internalPrepareCode                = "1112";
    private String                     rebootWarningCode                  = "1113";
    String                             clientExceptionCode                = "1114";
    private String                     launchExceptionCode                = "1115";

    /**
     * Created on the first pending start and then reused, so its cpuFreq and timeOut keep the
     * values from that first call.
     */
    private StartupPendingRunnable       pendingRunnable;
    private TimerTask                  pendingTimerTask;
    /**
     * Delay of 10000 ms between internal prepare starting and its monitor firing.
     */
    private static long                internalPrepareTimeout             = TimeUnit.SECONDS.toMillis(10);
    static long                        defaultDelay                       = TimeUnit.SECONDS.toMillis(3);
    TimerTask                          mInternalPrepareMonitorTimerTask   = null;
    /**
     * Weak so the monitor does not keep a finished prepare thread alive; once the thread is
     * collected getStackTraceString returns null and no internal stack is reported.
     */
    WeakReference                      internalPrepareThread              = null;

    /**
     * Set to true by the idle handler once startup pending ends; no code here sets it back to
     * false.
     */
    public static volatile boolean     hasExtractBundles                  = false;

    public static Set                  mAllClasses                        = null;

    public static long                 processStartupTime                 = 0;

    public static boolean              mShouldOptimizeBootFinishSpeed     = false;
    public static boolean              mLauncherActivated                 = false;

    /**
     * Static one-shot switch: runAnomalyDetection clears it on entry, so detection runs at most
     * once per process however many startups end.
     */
    public static boolean              sRunAnomalyDetection               = true;

    /**
     * Must be assigned before a native crash mentioning dexpatch/workspace is analyzed; if it is
     * null there, the exception is caught inside analyzeCrashAndRecover and patch cleanup is
     * skipped.
     */
    public static ProcessInfo          processInfo                        = null;

    public static int                  gcSum                              = 0;

    private StartupSafeguard() {
        
    }

    /**
     * Keeps the application context so the singleton holds no Activity, and falls back to the
     * given context only when getApplicationContext returns null; returns this so a call can chain
     * with getInstance().
     */
    public final StartupSafeguard init(Context context) {
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }

        return this;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * test stops two racing threads from each creating one.
     */
    public static StartupSafeguard getInstance() {
        if (instance == null) {
            synchronized (StartupSafeguard.class) {
                if (instance == null) {
                    instance = new StartupSafeguard();
                }
            }
        }

        return instance;
    }

    public final CountDownLatch getCountDownLatch() {
        return countDownLatch;
    }

    /**
     * Returns 0 when the class set has not been assigned, otherwise its current size.
     */
    public static int getLoadingClassNum() {
        return null == mAllClasses ? 0 : mAllClasses.size();
    }

    public final void setStartupPending(boolean startupPending) {
        // Any call, with true or false, marks the UI as launched, which stops the internal prepare
        // kill thread from ending the process.
        setUILaunched(true);

        // Proceeds only when the flag really flips; calling true twice neither restarts the timer
        // nor raises startupPendingCount.
        if (this.startupPending.compareAndSet(!startupPending, startupPending)) {
            TraceLogger.d("StartupSafeguard", "setStartupPending(startupPending=" + startupPending + ")");
            if (startupPending) {
                ActivityLifecycleCallback.didOnResumeBefore = false;
                startupTime = System.currentTimeMillis();
                int cpuFreq = SystemUtil.getCPUFrequencyMax();
                int timeOut = 0;
                // Timeout in seconds: 60 for a CPU of 1500 MHz or more on SDK 20 or lower, 30 for
                // such a CPU on a newer SDK, and 75 below 1500 MHz. For example, a 2000 MHz device
                // on SDK 23 gets 30, scheduled as 30000 ms.
                if (cpuFreq >= 1500) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                        timeOut = 60;
                    } else {
                        timeOut = 30;
                    }
                } else {
                    timeOut = 75;
                }
                
                startupPendingCount++;
                TraceLogger.i("StartupSafeguard", "Start startup_pending_monitor, count=" + startupPendingCount + " ,cpuFreq=" + cpuFreq + " M HZ, timeOut=" + timeOut + " Seconds)");
                
                if (pendingRunnable == null) {
                    pendingRunnable = new StartupPendingRunnable();
                    pendingRunnable.cpuFreq = cpuFreq;
                    pendingRunnable.timeOut = timeOut;
                }
                // Cancels any earlier timer before scheduling, so at most one
                // startup_pending_monitor is outstanding.
                if (pendingTimerTask != null) {
                    pendingTimerTask.cancel();
                    pendingTimerTask = null;
                }
                pendingTimerTask = AsyncTaskExecutor.getInstance().scheduleTimer(pendingRunnable,
                    "startup_pending_monitor", timeOut * 1000);
            } else {
                // Ending the window cancels the hang timer before it can fire; if it has already
                // fired, its runnable has already cleared startupPending, and this branch is not
                // reached because the compareAndSet above fails.
                if (pendingTimerTask != null) {
                    pendingTimerTask.cancel();
                    pendingTimerTask = null;
                }
                startupPendingCount--;
                TraceLogger.i("StartupSafeguard", "End startup_pending_monitor, count=" + startupPendingCount);
                
                // Must run on the main thread, because the idle handler is added to the current
                // thread's queue. On any other thread an IllegalAccessError is thrown, after the
                // flag has already been cleared and the timer cancelled.
                if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                    // Runs once the main thread becomes idle after startup.
                    Looper.myQueue().addIdleHandler(new IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            // Runs when the main queue first goes idle, so bundle extraction is
                            // flagged as done and the crash flag is cleared only after pending
                            // startup work has drained.
                            hasExtractBundles = true;
                            TraceLogger.i("StartupSafeguard", "MessageQueue is idle, setStartupPending(false)...");

                            // Clearing the flag here also rewrites the native crash header, so a
                            // native crash from now on is not logged as a startup crash.
                            setStartupCrash(false);

                            // Detection and the preference cleanup run on a worker thread, keeping
                            // disk reads and reports off the main thread.
                            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        TraceLogger.i("StartupSafeguard", "runAnomalyDetection");
                                        runAnomalyDetection();
                                        
                                        // A startup that reached idle clears all three
                                        // conservative-startup flags, so the next launch starts in
                                        // normal mode.
                                        SharedPreferences preferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
                                                PERFORMANCE_PREFERENCES, 0);
                                        if (null != preferences) {
                                            if (preferences.contains("ConservativeStartup")) {
                                                preferences.edit().remove("ConservativeStartup").apply();
                                            }
                                            if (preferences.contains("CpuConservativeStartup")) {
                                                preferences.edit().remove("CpuConservativeStartup").apply();
                                            }
                                            if (preferences.contains("SpConservativeStartup")) {
                                                preferences.edit().remove("SpConservativeStartup").apply();
                                            }
                                        }
                                    } catch (Throwable localThrowable) {
                                        TraceLogger.w("StartupSafeguard", "runAnomalyDetection, Throwable:" + localThrowable);
                                    }
                                }
                            }, "runAnomalyDetection");
                            // Released right after the detection task is queued, not when it
                            // finishes, so waiters do not wait for detection.
                            countDownLatch.countDown(); 

                            // Returning false removes the handler, so this work runs once per end
                            // of pending.
                            return false;
                        }
                    });
                } else {
                    throw new IllegalAccessError("Should be call on UI Thread. (startupPending==false)");
                }
            }
        }
    }

    /**
     * Reports a startup that did not finish within the timeout, records the launch time of the dead
     * startup and kills the process.
     *
     * @param cpuFreq
     * @param timeout
     */
    public final void handlePendingOnStartup(int cpuFreq, int timeout) {
        
        // The count returned is the one stored before the bump, cycling 0, 1, 2. For the pending
        // case clearUserDataOnTimes only logs and uploads on counts 0 and 1, and cleans dex
        // patches on count 2, without clearing user data.
        int times = readAndBumpTimes(context, KEY_STARTUP_RECORD_PENDING_TIMES);
        TraceLogger.d("StartupSafeguard", "Time out: handlePendingOnStartup(times=" + times + ", cpuFreq=" + cpuFreq
            + " M HZ, timeOut=" + timeout + " Seconds)");
        
        clearUserDataOnTimes(context, times, ANOMALOUS_STARTUP_PENDING);

        Map<String, String> map = new HashMap<String, String>();
        map.put("bootFinish", String.valueOf(bootFinish));
        if (!TextUtils.isEmpty(finalClassName)) {
            map.put("finalClassName", finalClassName);
        }

        
        try {
            // Captures the main thread's stack while it is still stuck, so the report shows where
            // startup hung.
            Thread thread = Looper.getMainLooper().getThread();
            WeakReference<Thread> wr = new WeakReference<Thread>(thread);
            String stackString = getStackTraceString(wr, false);
            if (!TextUtils.isEmpty(stackString)) {
                map.put("stackFrame", stackString);
            }
            map.put("fg", String.valueOf(ActivityLifecycleCallback.isApplicationInForeground()));
            map.put("bg", String.valueOf(ActivityLifecycleCallback.isApplicationInBackground()));
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }

        String threadsTrace = ThreadDumpUtil.getThreadsStackTrace();
        if (!TextUtils.isEmpty(threadsTrace)) {
            map.put("threadsTrace", threadsTrace);
        }

        // Returns null when no internal prepare thread was registered or it has been collected,
        // and then no internalStack entry is added.
        String iPStackString = getStackTraceString(internalPrepareThread, false);
        if (!TextUtils.isEmpty(iPStackString)) {
            map.put("internalStack", iPStackString);
        }

        try {
            // Startup source details are attached only when this pending window opened within 5000
            // ms of process start. For example, process start 1000 and window start 4000 gives a
            // gap of 3000, so they are attached.
            if (Math.abs(startupTime - processStartupTime) <= TimeUnit.SECONDS.toMillis(5)) { 
                Uri startupData = MonitorLogger.getStartupData();
                if (startupData != null) {
                    map.put("startupData", startupData.toString());
                }
                Map<String, String> startupReason = MonitorLogger.getStartupReason();
                if (startupReason != null) {
                    String recordType = startupReason.get("RecordType");
                    String actionName = startupReason.get("ActionName");
                    String componentName = startupReason.get("ComponentName");
                    if (!TextUtils.isEmpty(recordType)) {
                        map.put("startupRecordType", recordType);
                    }
                    if (!TextUtils.isEmpty(actionName)) {
                        map.put("startupActionName", actionName);
                    }
                    if (!TextUtils.isEmpty(componentName)) {
                        map.put("startupComponentName", componentName);
                    }
                }
            }
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
        
        MonitorLogger.mtBizReport(MTBIZ_FRAME, startupDeadCode, startupPendingCode, map);
        MonitorLogger.cuRecordException(context, "START_UP_DEAD");

        TraceLogger.w("StartupSafeguard", "All Threads Traces:");
        TraceLogger.w("StartupSafeguard", threadsTrace);

        // Flushes synchronously because the process is killed a few steps below, and buffered logs
        // would otherwise be lost.
        MonitorLogger.flush(true);
        
        try {
            // Uses commit, which writes before returning, rather than apply, because the process
            // dies right after; runAnomalyDetection later compares this dead-startup time with
            // recent launch times.
            SharedPreferenceUtil.getInstance()
                    .getSharedPreferences(context, "framework_safeguard_preferences", 0).edit().putLong(KEY_LAUNCH_TIME_WHEN_S_DEAD, currentLaunchTime).commit();
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }

        // Applies only above SDK 23.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            NougatPolicy.clearCompileData(context);
        }

        // Lets the native crash handler know of the exit before the process kills itself;
        // System.exit(10) runs only if killProcess has not already ended the process.
        UcNativeCrashApi.onExit();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * 启动PENDING,暂停内部准备线程
     */
    public final void pauseInternalPreparePending() {
        TraceLogger.i("StartupSafeguard", "pauseInternalPreparePending");
        // Only sets the flag; a monitor that is already past its wait check is not stopped by
        // this.
        synchronized (internalPreparePaused) {
            internalPreparePaused.compareAndSet(false, true);
        }
    }

    /**
     * 启动PENDING,恢复内部准备线程
     */
    public final void resumeInternalPreparePending() {
        TraceLogger.i("StartupSafeguard", "resumeInternalPreparePending");
        synchronized (internalPreparePaused) {
            // Notifies only when this call actually cleared the flag, which wakes one thread
            // waiting on the flag.
            if (internalPreparePaused.compareAndSet(true, false)) {
                internalPreparePaused.notify();
            }
        }
    }

    /**
     * Blocks the calling thread while the internal prepare pending check is paused.
     */
    private void waitIfInternalPreparePendingPaused() {
        // Waits at most once: after resume or an interrupt the monitor goes on and reports, and it
        // does not check the flag again.
        synchronized (internalPreparePaused) {
            if (internalPreparePaused.get()) {
                TraceLogger.i("StartupSafeguard",
                    "internalPreparePending is paused, wait for resumeInternalPreparePending()");
                try {
                    internalPreparePaused.wait();
                } catch (InterruptedException e) {
                    TraceLogger.w("StartupSafeguard", e);
                }
                TraceLogger.i("StartupSafeguard", "waitIfInternalPreparePendingPaused finished");
            }
        }
    }

    /**
     * 启动PENDING,内部准备线程阻塞时进行检查
     */
    public final void handlePendingOnInternalPrepare(long pendingWaitTime, int pendingWaitCount, String catchStackFage) {

        // Collects wait time, count, the prepare thread's stack, boot progress, client status and
        // all thread stacks into one report sent under the internal prepare code.
        Map<String, String> map = new HashMap<String, String>();

        map.put("waitTime", String.valueOf(pendingWaitTime));
        map.put("waitCount", String.valueOf(pendingWaitCount));
        if (!TextUtils.isEmpty(catchStackFage)) {
            map.put("stack", catchStackFage);
        }
        map.put("bootFinish", String.valueOf(bootFinish));
        if (!TextUtils.isEmpty(finalClassName)) {
            map.put("finalClassName", finalClassName);
        }
        
        String clientStatus = MonitorLogger.getClientStatus();
        map.put("clientStatus", clientStatus);

        String threadsTrace = ThreadDumpUtil.getThreadsStackTrace();
        if (!TextUtils.isEmpty(threadsTrace)) {
            map.put("threadsTrace", threadsTrace);
        }
        
        TraceLogger.w("StartupSafeguard", "handlePendingOnInternalPrepare" + " waitTime:" + pendingWaitTime + " waitCount:" + pendingWaitCount
            + " stack:" + catchStackFage + " clientStatus:" + clientStatus +" mUILaunched:" + uiLaunched.get());

        MonitorLogger.mtBizReport(MTBIZ_FRAME, startupDeadCode, internalPrepareCode, map);

        TraceLogger.w("StartupSafeguard", "All Threads Traces:");
        TraceLogger.w("StartupSafeguard", threadsTrace);

        MonitorLogger.flush(true);
        
        // If the UI has not launched by now, a background thread waits one minute and kills the
        // process only if the UI still has not launched. Any setStartupPending call in that minute
        // sets uiLaunched and spares the process.
        if (!uiLaunched.get()) {
            TraceLogger.w("StartupSafeguard", "handlePendingOnInternalPrepare kill self after 1min.");
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        Thread.sleep(TimeUnit.MINUTES.toMillis(1));
                    } catch (InterruptedException e) {
                        TraceLogger.w("StartupSafeguard", "kill self thread sleep fail:" + e);
                    }
                    
                    if (!uiLaunched.get()) {
                        TraceLogger.w("StartupSafeguard", "handlePendingOnInternalPrepare killSelf");
                        UcNativeCrashApi.onExit();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(10);
                    }
                }
            }).start();
        }
    }

    public final boolean isStartupCrash() {
        TraceLogger.d("StartupSafeguard", "isStartupCrash() : " + startupCrash);
        return startupCrash.get();
    }

    /**
     * 记录启动是否有crash,并写入native crash头信息
     * 
     * @param startupCrash
     */
    public final void setStartupCrash(boolean startupCrash) {
        // Acts only on a real change, then writes a StartupCrash header of true or false into
        // native crash logs; processNativeCrashFile later reads that header line to tell startup
        // crashes apart.
        if (this.startupCrash.compareAndSet(!startupCrash, startupCrash)) {
            final String NCHANDLER_API = "com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi";
            final String ADD_HEAD = "addCrashHeadInfo";
            try {
                ReflectUtil.invokeMethod(NCHANDLER_API, ADD_HEAD,
                    new Class[] { String.class, String.class }, new String[] { "StartupCrash",
                             Boolean.toString(startupCrash) });
            } catch (Exception e) {
                TraceLogger.w("StartupSafeguard", "addCrashHeadInfo(" + startupCrash + ") failed", e);
            }

            TraceLogger.d("StartupSafeguard", "setStartupCrash(startupCrash=" + startupCrash + ")");
        }
    }

    /**
     * Called once the start has stood for a while on an activity after the launcher: the start no
     * longer counts as crashed.
     */
    public final void onStartupSuccessPerform() {
        TraceLogger.i("StartupSafeguard", "onStartupSuccessPerform()");
        // Goes through setStartupCrash, so the native crash header is updated as well as the
        // in-memory flag.
        setStartupCrash(false);
    }

    public final void setUILaunched(boolean launched) {
        uiLaunched.set(launched);
    }

    /**
     * 内部准备阻塞监控,如果超时,上报线程信息
     */
    public final void setInternalPreparePending(boolean pending) {

        // The compareAndSet makes repeated calls with the same value no-ops, so only one monitor
        // timer is armed per prepare phase.
        if (internalPreparePending.compareAndSet(!pending, pending)) {
            TraceLogger.d("StartupSafeguard", "setInternalPreparePending(internalPreparePending=" + pending
                + ")");

            if (pending) {
                // The start time and count set here are read by the timer task to compute the
                // block time and the count it reports.
                internalPrepareStartTime = System.currentTimeMillis();
                internalPrepareCount++;
                TraceLogger.i("StartupSafeguard", "Start internalPrepare_pending_monitor, count=" + internalPrepareCount);
                // Fires internalPrepareTimeout ms after the start; if
                // setInternalPreparePending(false) runs first, the task is cancelled or finds the
                // flag already cleared and returns.
                mInternalPrepareMonitorTimerTask = AsyncTaskExecutor.getInstance().scheduleTimer(new Runnable() {
                    @Override
                    public void run() {
                        waitIfInternalPreparePendingPaused();
                        // The flag is cleared and the count lowered only if pending is still set.
                        // Otherwise internal prepare has already ended and nothing is reported.
                        if (internalPreparePending.compareAndSet(true, false)) {
                            --internalPrepareCount;
                        } else {
                            return;
                        }

                        String stackString = getStackTraceString(internalPrepareThread, false);

                        long nowTime = System.currentTimeMillis();
                        // Time blocked since start, which includes any time spent paused in the
                        // wait above. For example, start at 1000 and wake at 11200 gives 10200 ms.
                        long blockTime = nowTime - internalPrepareStartTime;

                        TraceLogger.w("StartupSafeguard", "内部准备Pending(超过" + internalPrepareTimeout
                            + "毫秒):" + stackString + " blockTime:" + blockTime);

                        handlePendingOnInternalPrepare(blockTime, internalPrepareCount, stackString);

                    }
                }, "internalPrepare_pending_monitor", internalPrepareTimeout);
            } else {
                // Cancels the pending monitor; the count is still lowered even when no task
                // reference exists.
                if (mInternalPrepareMonitorTimerTask != null) {
                    mInternalPrepareMonitorTimerTask.cancel();
                }
                internalPrepareCount--;
                TraceLogger.i("StartupSafeguard", "End internalPrepare_pending_monitor, count="
                    + internalPrepareCount);
            }
        }

    }

    /**
     * 记录内部准备线程,超时时用于抓取其堆栈
     */
    public final void setInternalPrepareThread(Thread thread) {
        // Wrapped weakly so a finished prepare thread can be collected; see internalPrepareThread.
        internalPrepareThread = new WeakReference<Thread>(thread);
    }

    /**
     * Reads the stored count for the key and stores (count + 1) % 3 back.
     *
     * @param context
     * @param key
     * @return the count before the bump
     */
    private static int readAndBumpTimes(Context context, String key) {
        SharedPreferences settings = SharedPreferenceUtil.getInstance()
                .getSharedPreferences(context, "framework_preferences", 0);
        // Counter cycles 0, 1, 2. For example, a stored 2 returns 2 and writes back 0; commit
        // makes the new value durable before the caller goes on to clear data or kill the process.
        int curTimes = settings.getInt(key, 0);
        int nextTimes = (curTimes + 1) % 3;
        settings.edit().putInt(key, nextTimes).commit();
        return curTimes;
    }

    private int recordContinuousCrash(boolean byJavaCrash) {
        // For a Java crash the streak continues only if the last Java crash was recorded at the
        // previous launch. For example, a previous launch at T that crashed stored T, this launch
        // loaded lastMainLaunchTime as T, so the counter is kept; otherwise it is reset to 0
        // first.
        if (byJavaCrash) {
            long lastLaunchTimeWhenJCrash = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
                "framework_safeguard_preferences", 0).getLong(KEY_LAUNCH_TIME_WHEN_J_CRASH, 0);
            boolean maybeContinuous = (lastLaunchTimeWhenJCrash > 0)
                    && (lastLaunchTimeWhenJCrash == lastMainLaunchTime);
            if (!maybeContinuous) {
                clearContinuousCrashTimes();
            }
        }
        SharedPreferences settings = SharedPreferenceUtil.getInstance()
                .getSharedPreferences(context, "framework_safeguard_preferences", 0);
        // Returns the count before incrementing and stores (count + 1) % 10, so callers see 0 to 9
        // in turn; dispatchContinuousCrash treats 0, 1 and 2 specially and 3 to 9 alike.
        final int curTimes = settings.getInt(KEY_CONTINUOUS_CRASH_TIMES, 0);
        settings.edit().putInt(KEY_CONTINUOUS_CRASH_TIMES, (curTimes + 1) % 10).commit();
        return curTimes;

    }

    private void clearContinuousCrashTimes() {
        SharedPreferences settings = SharedPreferenceUtil.getInstance()
                .getSharedPreferences(context, "framework_safeguard_preferences", 0);
        if (settings.contains(KEY_CONTINUOUS_CRASH_TIMES)) {
            settings.edit().remove(KEY_CONTINUOUS_CRASH_TIMES).commit();
        }
    }

    /**
     * Escalates by streak length: count 0 disables components and analyzes the crash, 1 also
     * resets MultiDex, 2 also requests full md5 checks of libs and bundles, and 3 or more only
     * disables components without analysis.
     */
    private void dispatchContinuousCrash(int times, String exceptionString, boolean isJavaCrash, Object exceptionObj) {
        String notes = (exceptionString + ", bootFinish=" + bootFinish + ", finalClassName=" + finalClassName);
        TraceLogger.w("StartupSafeguard", "handleContinuousCrash times=" + times + " : " + notes);
        TraceLogger.d("StartupSafeguard", "handleContinuousCrash isJava=" + isJavaCrash);
        switch (times) {
            case 0:
                TraceLogger.w("StartupSafeguard",
                    "handleContinuousCrash first time, disable ipp components");
                setIppComponentsEnabled(false);
                analyzeCrashAndRecover(times, isJavaCrash, exceptionObj);
                break;
            case 1:
                TraceLogger.w("StartupSafeguard",
                    "handleContinuousCrash, disable ipp components, clear app_plugins_opt");
                setIppComponentsEnabled(false);
                resetMultiDex();
                analyzeCrashAndRecover(times, isJavaCrash, exceptionObj);
                break;
            case 2:
                TraceLogger.w("StartupSafeguard",
                    "handleContinuousCrash, disable ipp components, 所有lib与bundle的md5检查与释放");
                setIppComponentsEnabled(false);
                fullCheckExtraction();
                analyzeCrashAndRecover(times, isJavaCrash, exceptionObj);
                break;
            default:
                TraceLogger.w("StartupSafeguard",
                    "handleContinuousCrash too much times, just disable ipp components");
                setIppComponentsEnabled(false);
                break;
        }
    }

    private void analyzeCrashAndRecover(int times, boolean isJavaCrash, Object exceptionObj) {
        TraceLogger.w("StartupSafeguard", "analyzeCrashAndRecover, redo ensureNativeLibs");
        boolean flag = false;
        int openedTimes = 0;
        boolean biasDex = false;
        boolean biasSo = false;
        boolean biasDefault = false;
        // Always requests native-lib preparation for this product version before classifying the
        // crash, whatever else the analysis finds.
        String key = KEY_ENSURE_NATIVE_LIBS_ONLY + UpgradeHelper.getInstance(context).getProductVersion();
        SharedPreferenceUtil.getInstance()
                .getSharedPreferences(context, "framework_preferences", 0)
                .edit().putBoolean(key, true).commit();

        if (isJavaCrash && exceptionObj != null && exceptionObj instanceof Throwable) {
            Throwable o = (Throwable) exceptionObj;
            Throwable rootCause = o;
            // Walks the whole cause chain, so a matching exception wrapped at any depth still sets
            // its flag.
            while (rootCause != null) {
                if (rootCause instanceof Resources.NotFoundException
                        || rootCause instanceof InflateException) {
                    biasDefault = true;
                }
                if (rootCause instanceof UnsatisfiedLinkError) {
                    biasSo = true;
                }
                if (rootCause instanceof BundleResourceException) {
                    biasDefault = true;
                }
                if (rootCause instanceof ClassCastException) {
                    biasDex = true;
                }
                if (rootCause instanceof NoClassDefFoundError || rootCause instanceof VerifyError) {
                    flag = true;
                }
                rootCause = rootCause.getCause();
            }

            // The times != 2 guards avoid repeating fullCheckExtraction, which
            // dispatchContinuousCrash already ran for count 2.
            if (biasDefault && times != 2) {
                SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context).edit()
                    .putBoolean("quinox_use_origin_assets", false).commit();
            }
            if ((biasDefault || biasSo || biasDex)) {
                if (times != 2) {
                    fullCheckExtraction();
                }
            }

            // Skipped at count 1 because that case has already reset MultiDex.
            if (flag && times != 1) {
                resetMultiDex();
            }

            Throwable ecpObj = (Throwable) exceptionObj;
            JavaCrashInfo crashInfo = JavaCrashInfo.parse(ecpObj);
            if (crashInfo != null && crashInfo.isAndFixCrash()) {
                cleanDexPatches();
            }

            // The check argument is 1000 whenever a Java crash parses, and 2000 for native crashes
            // below.
            if (crashInfo != null) {
                openedTimes = 1000;
            }

            if (crashInfo != null && crashInfo.isCrashAfterHotPatch(openedTimes)) {
                cleanDexPatches();
            }
        }

        if (!isJavaCrash && exceptionObj instanceof String) {

            String ecpString = (String) exceptionObj;
            if (!TextUtils.isEmpty(ecpString)) {
                // Scans frames #00 and #01 of a tombstone-style backtrace. Each match builds a
                // line prefix such as four spaces then "#00  pc ", takes that line and splits it
                // on spaces; token 3 is the mapped file path.
                if (ecpString.contains("signal 11 (SIGSEGV), code 2 (SEGV_ACCERR)")
                        || ecpString.contains("signal 11 (SIGSEGV), code 1 (SEGV_MAPERR)")) {
                    String nativeCodeEndPrefix = "    #0";
                    String nativeCodePcPrefix = "pc ";

                    String ecpCodeString = null, nativeCodePrefix = null, breakedCode = null, targetSo = null;
                    for (int i = 0; i < 2; i++) {
                        ecpCodeString = nativeCodeEndPrefix + i + "  " + nativeCodePcPrefix;

                        int codeStart = ecpString.indexOf(ecpCodeString);

                        int codeEnd = ecpString.indexOf("\n", codeStart + 1);

                        // The line must not start at index 0 and must be followed by more text;
                        // otherwise the frame is skipped.
                        if (codeEnd > codeStart && codeStart > 0 && codeEnd + 1 < ecpString.length()) {
                            nativeCodePrefix = ecpString.substring(codeStart, codeEnd);

                            String codeRemoveTab = nativeCodePrefix.replace("\t", "");

                            String codeRemoveTabNBreak = codeRemoveTab.replace("\n", "");

                            String[] splitStrings = codeRemoveTabNBreak.split(" ");
                            List<String> resultArray = new ArrayList<String>();
                            for (String items : splitStrings) {
                                if (!TextUtils.isEmpty(items) && !" ".equals(items)) {
                                    resultArray.add(items);
                                }
                            }
                            // A dex path inside the app's data directory is deleted outright. A
                            // .so path under the package's lib directories only requests an md5
                            // check of native libs. The first hit ends the scan.
                            if (resultArray.size() >= 4) {
                                String errorString = resultArray.get(3);
                                if (errorString.contains(context.getPackageName())
                                        && (errorString.contains("app_plugins_opt") || errorString.contains("app_SGLib") || errorString.contains("app_ucmsdk"))
                                        && errorString.endsWith("dex")) {
                                    breakedCode = errorString;
                                    break;
                                } else if (errorString.startsWith("/data/data/" + context.getPackageName() + "/")
                                        && errorString.endsWith("dex")) {
                                    breakedCode = errorString;
                                    break;
                                }
                                String soPath = resultArray.get(3);
                                if (soPath.contains(context.getPackageName())
                                        && (soPath.contains("/app_plugins_lib/") || soPath.contains("/lib/"))
                                        && soPath.endsWith(".so")) {
                                    targetSo = soPath;
                                    break;
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(breakedCode)) {
                        TraceLogger.w("StartupSafeguard", "analyzeCrashAndRecover, clear target dex:"
                                + breakedCode);
                        FileUtil.deleteSingleFileImmediately(breakedCode);
                    }
                    if (!TextUtils.isEmpty(targetSo)) {
                        TraceLogger.w("StartupSafeguard", "analyzeCrashAndRecover, md5 target so:"
                                + targetSo);
                        triggerFullCheckLibs();
                    }
                }
            }

            // For these signals, a top frame mapped to the system linker suggests a damaged native
            // library, so only the lib md5 check is requested.
            if (!TextUtils.isEmpty(ecpString)
                    && (ecpString.contains("signal 11 (SIGSEGV), code 1 (SEGV_MAPERR)")
                            || ecpString.contains("signal 7 (SIGBUS), code 2 (BUS_ADRERR)"))) {
                String nativeCodeSystemMapsPrefix = "    #0";
                String systemMapsPcPrefix = "pc ";

                for (int i = 0; i < 2; i++) {
                    String mapsString = nativeCodeSystemMapsPrefix + i + "  " + systemMapsPcPrefix;
                    int mapsStart = ecpString.indexOf(mapsString);
                    int mapsEnd = ecpString.indexOf("\n", mapsStart + 1);
                    if (mapsEnd > mapsStart && mapsStart > 0 && mapsEnd + 1 < ecpString.length()) {
                        if (ecpString.substring(mapsStart, mapsEnd).endsWith("/system/bin/linker")) {
                            triggerFullCheckLibs();
                            break;
                        }
                    }
                }
            }
            
            // For misaligned bus errors, a frame whose line mentions /mnt/asec and "so" also
            // triggers the lib md5 check.
            if (!TextUtils.isEmpty(ecpString) && ecpString.contains("signal 7 (SIGBUS), code 1 (BUS_ADRALN)")) {
                String nativeCodeSystemMapsPrefix = "    #0";
                String systemMapsPcPrefix = "pc ";

                for (int i = 0; i < 2; i++) {
                    String mapsString = nativeCodeSystemMapsPrefix + i + "  " + systemMapsPcPrefix;
                    int mapsStart = ecpString.indexOf(mapsString);
                    int mapsEnd = ecpString.indexOf("\n", mapsStart + 1);
                    if (mapsEnd > mapsStart && mapsStart > 0 && mapsEnd + 1 < ecpString.length()) {
                        String mapsStackString = ecpString.substring(mapsStart, mapsEnd);
                        if (mapsStackString.contains("/mnt/asec") && mapsStackString.contains("so")) {
                            triggerFullCheckLibs();
                            break;
                        }
                    }
                }
            }

            UcCrashInfo crashInfo = UcCrashInfo.parse(ecpString);

            if (crashInfo != null && crashInfo.isAndFixCrash()) {
                cleanDexPatches();
            }

            if (crashInfo != null && crashInfo.isCrashAfterHotPatch(2000)) {
                cleanDexPatches();
            }

            // Patch frames use a different layout: four spaces, "0", the frame index and " pc ",
            // checked for frames 0 to 4. Patches are cleaned only when token 3 is a dex under
            // dexpatch/workspace in this package, and only in the main process.
            try {
                if (!TextUtils.isEmpty(ecpString) && ecpString.contains("dexpatch/workspace")) {
                    String nativeCodeEndPrefix = "    0";
                    String nativeCodePcPrefix = " pc ";

                    String ecpCodeString = null, nativeCodePrefix = null;
                    boolean needbreak = false;
                    for (int i = 0; i < 5; i++) {
                        ecpCodeString = nativeCodeEndPrefix + i + nativeCodePcPrefix;

                        int codeStart = ecpString.indexOf(ecpCodeString);

                        int codeEnd = ecpString.indexOf("\n", codeStart + 1);

                        if (codeEnd > codeStart && codeStart > 0 && codeEnd + 1 < ecpString.length()) {

                            nativeCodePrefix = ecpString.substring(codeStart, codeEnd);

                            String codeRemoveTab = nativeCodePrefix.replace("\t", "");

                            String codeRemoveTabNBreak = codeRemoveTab.replace("\n", "");

                            String[] splitStrings = codeRemoveTabNBreak.split(" ");
                            List<String> resultArray = new ArrayList<String>();
                            for (String items : splitStrings) {
                                if (!TextUtils.isEmpty(items) && !" ".equals(items)) {
                                    resultArray.add(items);
                                }
                            }

                            if (resultArray.size() >= 4) {
                                String errorString = resultArray.get(3);
                                if (errorString.contains(context.getPackageName()) && errorString.contains("dexpatch/workspace")
                                        && errorString.endsWith("dex")) {
                                    needbreak = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Returning here is safe because this block is the last step of the method.
                    if (!needbreak) {
                        return;
                    }

                    if (processInfo.isMainProcess()) {
                        Class<?> bridge = Class.forName("com.alipay.dexpatch.compat.DexPatchBridge");
                        Method cleanPatches = bridge.getDeclaredMethod("cleanPatches", new Class[] { boolean.class, boolean.class });
                        cleanPatches.invoke(null, false, false);
                    }
                }
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }
        }
    }

    public final void handleCrashOnStartup() {
        // Crash case: counts 0 and 1 clear part of the user data, count 2 cleans dex patches and
        // clears all of it, and the counter wraps to 0. Three startup crashes in a row therefore
        // end in a full clear.
        int times = readAndBumpTimes(context, KEY_STARTUP_RECORD_CRASH_TIMES);
        TraceLogger.d("StartupSafeguard", "handleCrashOnStartup(times=" + times + ")");
        clearUserDataOnTimes(context, times, ANOMALOUS_STARTUP_CRASH);
    }

    private void clearUserDataOnTimes(Context context, int times, String anomalousStartupCase) {

        String notes = (anomalousStartupCase + ", bootFinish=" + bootFinish + ", finalClassName=" + finalClassName);
        TraceLogger.w("StartupSafeguard", "times=" + times + " : " + notes);

        // Every case logs, flushes and uploads before any clearing, so the record of why data was
        // cleared is sent first; any count outside 0 to 2 does nothing.
        switch (times) {
            case 0:
                clearPartialUserData(context, times, anomalousStartupCase, notes);
                break;
            case 1:
                clearPartialUserData(context, times, anomalousStartupCase, notes);
                break;
            case 2:
                cleanDexPatches();
                MonitorLogger.footprint("StartupSafeguard", "clearApplicationUserData(All) : " + notes);
                MonitorLogger.flush(true);
                MonitorLogger.upload(null); 
                // A pending (hang) startup never clears user data, even at count 2.
                if (!ANOMALOUS_STARTUP_PENDING.equals(anomalousStartupCase)) {
                    TraceLogger.w("StartupSafeguard", "clear all user data: times=" + times + " : " + notes);

                    // Names of preference files, directories and databases handed to SystemUtil
                    // for the full clear; what that call does with them is decided inside
                    // SystemUtil.
                    Set<String> sharePreference = new HashSet<String>();
                    sharePreference.add("framework_safeguard_preferences" + ".xml");
                    sharePreference.add("logging_crash_analysis.xml");
                    sharePreference.add("CrashCountInfo.xml");
                    sharePreference.add("com.alipay.android.phone.socialcardsdk.xml");
                    sharePreference.add("com.alipay.android.phone.social.xml");
                    sharePreference.add("com.alipay.android.phone.socialcontact.xml");
                    sharePreference.add("com.alipay.android.phone.socialchat.xml");
                    sharePreference.add("com.alipay.android.phone.socialtimeline.xml");
                    sharePreference.add("com.alipay.mobile.emotion.xml");
                    sharePreference.add("com.alipay.android.phone.social.search.xml");
                    sharePreference.add("secuitySharedDataStore.xml");
                    sharePreference.add("galnovex.xml");
                    sharePreference.add("ProcUtil.sp.xml");
                    sharePreference.add("virtualImeiAndImsi.xml");
                    sharePreference.add("alipay_tid_storage.xml");
                    sharePreference.add("perf_preferences.xml");
                    sharePreference.add("lib");
                    sharePreference.add("mdap");
                    sharePreference.add("applog");
                    sharePreference.add("logcat");
                    sharePreference.add("SGMANAGER_DATA2");
                    sharePreference.add("LauncherServiceError");
                    sharePreference.add(this.context.getPackageName() + "-main.LoggingCache.xml");
                    sharePreference.add(this.context.getPackageName() + "-tools.LoggingCache.xml");
                    sharePreference.add("permission_configs.xml");
                    sharePreference.add("records.pb");
                    sharePreference.add("permissions");

                    Set<String> databaseName = new HashSet<String>();
                    databaseName.add("contactsdb"); 
                    databaseName.add("chatmsgdb"); 
                    databaseName.add("timelinedb"); 
                    databaseName.add("multimedia"); 
                    databaseName.add("alipayclient");
                    databaseName.add("aliuser");
                    databaseName.add("socialmobiledb");
                    databaseName.add("socialcarddb");
                    databaseName.add("discussioncontactdb");
                    databaseName.add("discussionchatdb");

                    SystemUtil.clearApplicationUserData(context, sharePreference, databaseName);
                }
                break;
            default:
                break;
        }
    }

    private void clearPartialUserData(Context context, int times, String anomalousStartupCase, String notes) {
        MonitorLogger.footprint("StartupSafeguard", "clearApplicationUserData(Partial) : " + notes);
        MonitorLogger.flush(true);

        MonitorLogger.upload(null);
        // The pending case stops after logging and upload; only a crash case clears the listed
        // databases and preference files.
        if (!ANOMALOUS_STARTUP_PENDING.equals(anomalousStartupCase)) {
            TraceLogger.w("StartupSafeguard", "clear some user data: times=" + times + " : " + notes);

            Set<String> databaseName = new HashSet<String>();
            databaseName.add("contactsdb");
            databaseName.add("chatmsgdb");
            databaseName.add("timelinedb");
            databaseName.add("multimedia");
            databaseName.add("alipayclient");
            databaseName.add("aliuser");
            databaseName.add("socialmobiledb");
            databaseName.add("socialcarddb");
            databaseName.add("discussioncontactdb");
            databaseName.add("discussionchatdb");

            SystemUtil.clearApplicationDatabase(context, databaseName);
            
            Set<String> sharePreference = new HashSet<String>();
            sharePreference.add(this.context.getPackageName() + "-main.LoggingCache.xml");
            sharePreference.add(this.context.getPackageName() + "-tools.LoggingCache.xml");
            sharePreference.add(this.context.getPackageName() + "_config.xml");

            sharePreference.add("logging_crash_analysis.xml");
            // This list includes the framework's own preference files, so crash counters and
            // launch-time markers stored there go with this clear.
            sharePreference.add("framework_preferences" + ".xml");
            sharePreference.add("framework_safeguard_preferences" + ".xml");
            sharePreference.add("hotpatch_filepath_md5_storage.xml");
            sharePreference.add("DynamicRelease.xml");
            sharePreference.add("CrashCountInfo.xml");
            sharePreference.add("com.alipay.android.phone.socialcardsdk.xml");
            sharePreference.add("com.alipay.android.phone.social.xml");
            sharePreference.add("com.alipay.android.phone.socialcontact.xml");
            sharePreference.add("com.alipay.android.phone.socialchat.xml");
            sharePreference.add("com.alipay.android.phone.socialtimeline.xml");
            sharePreference.add("com.alipay.mobile.emotion.xml");
            sharePreference.add("com.alipay.android.phone.social.search.xml");
            sharePreference.add("secuitySharedDataStore.xml");
            sharePreference.add("_andfix_.xml");
            sharePreference.add("galnovex.xml");
            sharePreference.add("ProcUtil.sp.xml");
            sharePreference.add("virtualImeiAndImsi.xml");
            sharePreference.add("alipay_tid_storage.xml");
            sharePreference.add("perf_preferences.xml");
            sharePreference.add("permission_configs.xml");

            SystemUtil.clearSharePreference(context, sharePreference);
        }
    }

    private void resetMultiDex() {
        try {
            // Calls the private static reset(Context) on MultiDex by reflection; if the class or
            // method is absent, the error is only logged.
            Class<?> multiDex = Class.forName("android.support.multidex.MultiDex");
            Method reset = multiDex.getDeclaredMethod("reset", new Class[] { Context.class });
            reset.setAccessible(true);
            reset.invoke(null, context);
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
    }

    final void setIppComponentsEnabled(boolean enabled) {
        try {
            PackageManager pm = context.getPackageManager();
            String ippComponents = null;
            String ippComponentsV2 = null;

            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                ippComponents = appInfo.metaData.getString(MF_KEY_IPP_COMPONENTS);
                ippComponentsV2 = appInfo.metaData.getString(MF_KEY_IPP_COMPONENTS_V2);
            }

            // Toggles each class in the v1 list both ways, skipping empty entries such as the
            // middle one in "a.B;;c.D", and writes only when the state differs. DONT_KILL_APP
            // keeps the process running through the change.
            if (!TextUtils.isEmpty(ippComponents)) {
                String[] components = ippComponents.split(";");
                for (String className : components) {
                    if (!TextUtils.isEmpty(className)) {
                        // Errors are caught per component, so one bad class name does not stop the
                        // others from being processed.
                        try {
                            ComponentName componentName = new ComponentName(context, className);
                            int state = pm.getComponentEnabledSetting(componentName);
                            if (enabled) {
                                if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                    pm.setComponentEnabledSetting(componentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP);
                                }
                            } else {
                                if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                    pm.setComponentEnabledSetting(componentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                        PackageManager.DONT_KILL_APP);
                                }
                            }
                            int state2 = pm.getComponentEnabledSetting(componentName);
                            TraceLogger.w("StartupSafeguard", componentName.getClassName() + " = " + state2);
                        } catch (Throwable e) {
                            TraceLogger.e("StartupSafeguard", "stack", e);
                        }
                    }
                }
            }

            // The v2 list is handled only when disabling, and only for names that resolve to a
            // declared receiver, service or provider.
            if (!TextUtils.isEmpty(ippComponentsV2) && !enabled) {
                String[] arr = ippComponentsV2.split(";");
                for (String cls : arr) {
                    if (!TextUtils.isEmpty(cls)) {
                        try {
                            ComponentName componentName = new ComponentName(context, cls);
                            if (!hasAnyComponent(componentName, context)) {
                                continue;
                            }
                            int previousStatus = pm.getComponentEnabledSetting(componentName);
                            if (previousStatus != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                pm.setComponentEnabledSetting(componentName,
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP);
                            }
                            int curStatus = pm.getComponentEnabledSetting(componentName);
                            TraceLogger.w("StartupSafeguard", componentName.getClassName() + " = " + curStatus);
                        } catch (Throwable e) {
                            TraceLogger.e("StartupSafeguard", "stack", e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            TraceLogger.e("StartupSafeguard", e);
        }
    }

    /**
     * Returns true when any of the three package-manager lookups finds the component; lookups that
     * throw, such as for an unknown name, are logged and count as not found, and a null context
     * returns false.
     */
    private static boolean hasAnyComponent(ComponentName cn, Context context) {
        boolean result = false;
        if (null == context) {
            return result;
        }
        PackageManager pm = context.getPackageManager();
        ActivityInfo receiver = null;
        ServiceInfo service = null;
        ProviderInfo provider = null;
        try {
            receiver = pm.getReceiverInfo(cn, PackageManager.GET_RECEIVERS);
        } catch (Throwable ignore) {
            TraceLogger.w("HelperValve", ignore);
        }
        try {
            service = pm.getServiceInfo(cn, PackageManager.GET_SERVICES);
        } catch (Throwable ignore) {
            TraceLogger.w("HelperValve", ignore);
        }
        try {
            provider = pm.getProviderInfo(cn, PackageManager.GET_PROVIDERS);
        } catch (Throwable ignore) {
            TraceLogger.w("HelperValve", ignore);
        }

        if (receiver != null) {
            result = true;
        } else if (service != null) {
            result = true;
        } else if (provider != null) {
            result = true;
        }

        return result;
    }

    public final void analyzeNativeCrash(Context context) {

        boolean exceptionCrash = false;
        try {
            // Reads native crash logs from the app's "crash" directory, sorted by file name in
            // descending order.
            File crashDir = context.getDir("crash", Context.MODE_PRIVATE);
            if (crashDir.exists() && crashDir.isDirectory()) {
                File[] listFiles = crashDir.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    List<File> fileList = new ArrayList<File>();
                    Collections.addAll(fileList, listFiles);
                    Collections.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File fileOne, File fileTwo) {
                            String oneName = fileOne.getName();
                            String twoName = fileTwo.getName();
                            return twoName.compareTo(oneName);
                        }
                    });

                    int crashNum = 3;

                    int idx = 0;
                    for (File file : fileList) {
                        // Only files named CrashSDK...jni.log count toward the limit of three,
                        // since idx is raised only for them. The first file handled as the
                        // previous launch's crash ends the scan.
                        if (idx >= crashNum)
                            break;
                        if (file != null && file.getName().startsWith("CrashSDK") && file.getName().endsWith("jni.log")) {
                            InputStreamReader crashLog = new InputStreamReader(new FileInputStream(file));
                            // Passes false so each log is matched against the previous launch's
                            // time; the reader is closed inside processNativeCrashFile.
                            if (processNativeCrashFile(crashLog, false)) {
                                exceptionCrash = true;
                                break;
                            }
                            idx++;
                        }
                    }
                }
            }

            // When no native crash of the previous launch was handled and no Java crash was
            // recorded at that launch either, the continuous-crash counter is reset, ending the
            // streak.
            if (!exceptionCrash) {
                long lastLaunchTimeWhenJCrash = SharedPreferenceUtil.getInstance().getSharedPreferences(this.context,
                    "framework_safeguard_preferences", 0).getLong(KEY_LAUNCH_TIME_WHEN_J_CRASH, 0);
                boolean maybeContinuous = (lastLaunchTimeWhenJCrash > 0)
                        && (lastLaunchTimeWhenJCrash == lastMainLaunchTime);
                if (!maybeContinuous) {
                    clearContinuousCrashTimes();
                }
            }
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
    }

    /**
     * Parses one native crash log. Returns true when the crash happened in the default process during the
     * checked launch and has been handled.
     */
    final boolean processNativeCrashFile(Reader crashLog, boolean isCurrentLaunch) {
        boolean defaultProcess = true;
        boolean lastStartupCrash = false;
        boolean startupCrash = false;

        boolean handleCrashOnStartup = false;

        final int BUF_SIZE = 8192;

        StringBuilder sb = new StringBuilder(BUF_SIZE);

        // Chooses which launch to match: this launch when checking live, otherwise the previous
        // launch loaded by setupNativeCrashEnv.
        long currentLaunchTime1 = isCurrentLaunch ? this.currentLaunchTime : this.lastMainLaunchTime;

        String ProcessPrefix = ">>>";
        String ProcessSuffix = "<<<";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(crashLog, BUF_SIZE);
            String line;
            while (null != (line = reader.readLine())) {
                // Keeps the whole log for native crash analysis; the header flags are re-evaluated
                // on every matching line, so the last matching line wins.
                sb.append(line).append("\n");

                if (line.startsWith("StartupCrash")) {
                    startupCrash = line.contains(Boolean.toString(true));
                }

                // Matches a header such as "key_m_l_l_t: 12345" against launch time 12345 using
                // the text after the last colon, trimmed. A non-positive launch time never
                // matches.
                if (line.startsWith(KEY_MAIN_LAST_LAUNCH_TIME)) {
                    lastStartupCrash = false;
                    int lastIndexOf = line.lastIndexOf(':');
                    if (lastIndexOf >= 0 && lastIndexOf < line.length() - 1) {
                        if (currentLaunchTime1 > 0) {
                            String lastLaunchTimeStr = line.substring(lastIndexOf + 1).trim();
                            if (!TextUtils.isEmpty(lastLaunchTimeStr)
                                    && lastLaunchTimeStr.equals(String.valueOf(currentLaunchTime1))) {
                                lastStartupCrash = true;
                            }
                        }
                    }
                }

                // Process line marked with >>> and <<<: the default process needs the bare package
                // name between spaces, so ">>> com.example.app <<<" matches and ">>>
                // com.example.app:push <<<" does not.
                if (line.contains(ProcessPrefix) && line.contains(ProcessSuffix)) {
                    defaultProcess = line.contains(" " + context.getPackageName() + " ");
                }
            }
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        } finally {
            StreamUtil.closeSafely(reader);
        }

        TraceLogger.d("StartupSafeguard", "isDefaultProcess:" + String.valueOf(defaultProcess));
        TraceLogger.d("StartupSafeguard", "isLastStartup:" + String.valueOf(lastStartupCrash));
        TraceLogger.d("StartupSafeguard", "isStartupCrash:" + String.valueOf(startupCrash));
        // Only a crash in the default process during the matched launch is handled; startup
        // crashes also bump the data-clearing counter, and every such crash enters the native
        // continuous-crash path.
        if (defaultProcess && lastStartupCrash) {
            if (startupCrash) {
                handleCrashOnStartup();
            }

            MonitorLogger.traceNativeCrash();

            handleContinuousCrash(1, sb.toString());

            try {
                SharedPreferences.Editor editor = SharedPreferenceUtil.getInstance()
                        .getSharedPreferences(context, "framework_safeguard_preferences", 0).edit();
                editor.putLong(KEY_LAUNCH_TIME_WHEN_C_CRASH, currentLaunchTime1);
                // Commits synchronously when a startup crash was recorded, and otherwise writes
                // asynchronously.
                if (startupCrash) {
                    editor.putLong(KEY_LAUNCH_TIME_WHEN_C_STARTUP_CRASH, currentLaunchTime1).commit();
                } else {
                    editor.apply();
                }
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }
            handleCrashOnStartup = true;
        }
        return handleCrashOnStartup;
    }

    public final void runAnomalyDetection() {
        if (sRunAnomalyDetection) {
            sRunAnomalyDetection = false;
            long lastClickTime = -1;
            try {
                SharedPreferences settings = SharedPreferenceUtil.getInstance()
                        .getSharedPreferences(context, "framework_preferences", 0);
                // Reads the previous UI-entry time before overwriting it, so the comparison below
                // uses the last launch's click, not this one.
                lastClickTime = settings.getLong(KEY_MAIN_LAST_CLICK_TIME, -1);

                if (SystemUtil.isUIEntryLaunch(context)) {

                    settings.edit().putLong(KEY_MAIN_LAST_CLICK_TIME, System.currentTimeMillis()).apply();
                }
            } catch (Throwable e1) {
                TraceLogger.w("StartupSafeguard", e1);
            }
            // Wall-clock time at which the device booted. For example, a last click at 100000 and
            // a boot at 130000 are 30000 ms apart, which is under 60000, so a reboot warning is
            // reported.
            long lastBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            if (lastBootTime > lastClickTime && (lastBootTime - lastClickTime) < 60 * 1000) {
                Map<String, String> ret = new HashMap<String, String>();
                ret.put("stack", "This Client May Cause Phone to Reboot.\nLastClickTime:" + lastClickTime
                    + "\n" + "LastBootTime:" + lastBootTime);
                MonitorLogger.mtBizReport(MTBIZ_FRAME, startupDeadCode, rebootWarningCode, ret);
                TraceLogger.i("StartupSafeguard", "This Client May Cause Phone to Reboot.\nLastClickTime:"
                    + lastClickTime + "\n" + "LastBootTime:" + lastBootTime);
            }

            try {
                List<Long> launchTimes = MonitorLogger.cuGetLaunchTimes(context);
                if (SystemUtil.isUIEntryLaunch(context)) {
                    // Looks at three recorded launches where the value at index 2 minus the value
                    // at index 0 is under 60000 ms, only on a UI-entry launch.
                    if (null != launchTimes && launchTimes.size() == 3) {
                        long lTime = launchTimes.get(2);
                        long rTime = launchTimes.get(0);
                        if (lTime - rTime < 60000L) {

                            long l = launchTimes.get(0);
                            long r = launchTimes.get(2);

                            SharedPreferenceUtil ss = SharedPreferenceUtil.getInstance();
                            SharedPreferences settings = ss.getSharedPreferences(context,
                                "framework_safeguard_preferences", 0);
                            long m_l_j = settings.getLong(KEY_LAUNCH_TIME_WHEN_J_CRASH, -1);
                            long m_l_c = settings.getLong(KEY_LAUNCH_TIME_WHEN_C_CRASH, -1);
                            long m_l_s = settings.getLong(KEY_LAUNCH_TIME_WHEN_S_DEAD, -1);
                            long m_k_l = settings.getLong(KEY_LAST_CRASH_SUSPECT_REPORT_TIME, -1);

                            // Reports only if the launch at index 0 is later than every recorded
                            // Java crash, native crash, dead startup and earlier report. For
                            // example, l = 5000 with markers -1, -1, 3000 and -1 is reported; a
                            // marker at or after l means the relaunches are already accounted for.
                            if (!(l > m_l_j && l > m_l_c && l > m_l_s && l > m_k_l)) {
                                TraceLogger.i("StartupSafeguard",
                                    "This client experiences Exception through launches.");
                                return;
                            }

                            Map<String, String> map = new HashMap<String, String>();
                            map.put("stack", "This client experiences Exception through 3 launches." + "\n"
                                    + "lTime:" + l + "\n" + "rTime:" + r);
                            MonitorLogger.mtBizReport(MTBIZ_FRAME, startupDeadCode, launchExceptionCode, map);
                            TraceLogger.i("StartupSafeguard",
                                "This client experiences Exception through launches and reported.");

                            // Records this launch as the last report time, so the same burst of
                            // launches is not reported again.
                            settings.edit().putLong(KEY_LAST_CRASH_SUSPECT_REPORT_TIME, currentLaunchTime).apply();

                            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    String st = ThreadDumpUtil.getThreadsStackTrace();
                                    TraceLogger.i("StartupSafeguard", "ReLaunches threaddump : " + st);
                                }
                            }, "ThreadDumpForReLaunches");
                        }
                    }
                }
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }

        }
    }

    public final void setupNativeCrashEnv(final Context context) {
        try {
            SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance()
                    .getSharedPreferences(context, "framework_safeguard_preferences", 0);
            
            // Loads the previous launch time before overwriting it with the current one, so crash
            // checks in this launch can match records written by the previous launch.
            lastMainLaunchTime = sharedPreferences.getLong(KEY_MAIN_LAST_LAUNCH_TIME, -1);
            currentLaunchTime = System.currentTimeMillis();
            CrashCenter.sLastMainLaunchTime = lastMainLaunchTime;
            CrashCenter.sCurrentMainLaunchTime = currentLaunchTime;
            
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(KEY_MAIN_LAST_LAUNCH_TIME, currentLaunchTime);
            editor.apply();
            
            final String NCHANDLER_API = "com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi";
            final String ADD_HEAD = "addCrashHeadInfo";
            try {
                // Writes the current launch time into native crash headers; on the next launch
                // processNativeCrashFile compares that header with lastMainLaunchTime.
                ReflectUtil.invokeMethod(NCHANDLER_API, ADD_HEAD, new Class[] { String.class, String.class },
                    new String[] { KEY_MAIN_LAST_LAUNCH_TIME, String.valueOf(currentLaunchTime) });
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }
            
            final String NCHANDLER_LISTENER = "com.alipay.mobile.common.logging.api.HiddenNativeCrashListener";
            try {
                Class<?> nchandler = Class.forName(NCHANDLER_LISTENER);
                Object newInstance = nchandler.newInstance();
                Method setAgentListener = nchandler.getDeclaredMethod("setAgentListener", String.class,
                    Object.class);
                setAgentListener.setAccessible(true);
                setAgentListener.invoke(newInstance, "quinox", new NativeCrashListener());
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }
            
            // After an upgrade or downgrade the crash markers are dropped, so crashes from the
            // other version do not count toward a streak in this one.
            if (UpgradeHelper.UpgradeEnum.UPGRADE == UpgradeHelper.getInstance(context).getUpgrade() 
                    || UpgradeHelper.UpgradeEnum.DOWNGRADE == UpgradeHelper.getInstance(context).getUpgrade()) {
                SharedPreferenceUtil.getInstance()
                    .getSharedPreferences(this.context, "framework_safeguard_preferences", 0).edit()
                    .remove(KEY_LAUNCH_TIME_WHEN_J_CRASH)
                    .remove(KEY_LAUNCH_TIME_WHEN_C_CRASH)
                    .remove(KEY_LAUNCH_TIME_WHEN_S_DEAD)
                    .apply();
            }
            
            MonitorLogger.cuRecordNewLaunchTime(context, currentLaunchTime);
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
    }

    /**
     * Timer body for startup hangs: the compareAndSet lets only one of it and
     * setStartupPending(false) win, and this side lowers startupPendingCount because the ending
     * call will then find the flag already cleared.
     */
    class StartupPendingRunnable implements Runnable {
        public int cpuFreq;
        public int timeOut;

        @Override
        public void run() {
            if (!startupPending.compareAndSet(true, false)) {
                TraceLogger.i("StartupSafeguard", "not startup pending.");
                return;
            }
            TraceLogger.i("StartupSafeguard", "startup_pending_monitor timeout, count=" + (--startupPendingCount));
            handlePendingOnStartup(cpuFreq, timeOut);
        }
    }

    public final boolean needOptHostClassLoader() {
        // Defaults to true, so the optimization stays on until stopOptHostClassLoader turns it
        // off.
        return SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0)
                .getBoolean("OptHostClassLoader", true);
    }

    public final void stopOptHostClassLoader() {
        try {
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
                PERFORMANCE_PREFERENCES, 0);
            // Returns early if already off, so the flag is written and the performance event
            // logged only on the first switch.
            if (!sp.getBoolean("OptHostClassLoader", true)) {
                return;
            }
            sp.edit().putBoolean("OptHostClassLoader", false).commit();
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
            return;
        }

        try {
            MonitorLogger.performance(MonitorLogger.invokePerformanceBuilder(
                MonitorLogger.createPerformanceBuilderObject(), 
                "stopOptHostClassLoader", "", "", null, null));
            MonitorLogger.flush(false);
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
    }
    
    public final boolean isConverativeStartup() {
        return SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0)
                .getBoolean("ConservativeStartup", false);
    }
    
    public final void setConservativeStartup() {
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
            PERFORMANCE_PREFERENCES, 0);
        // Writes only when the flag is not yet set; the idle handler after a successful startup
        // removes it again.
        if (!sharedPreferences.getBoolean("ConservativeStartup", false)) {
            sharedPreferences.edit().putBoolean("ConservativeStartup", true).apply();
        }
    }

    public final void removeConservativeStartup() {
        SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0).edit()
            .remove("ConservativeStartup").apply();
    }
    
    public final boolean isCpuConserativeStartup() {
        return SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0)
                .getBoolean("CpuConservativeStartup", false);
    }
    
    public final void setCpuConservativeStartup() {
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
            PERFORMANCE_PREFERENCES, 0);
        if (!sharedPreferences.getBoolean("CpuConservativeStartup", false)) {
            sharedPreferences.edit().putBoolean("CpuConservativeStartup", true).apply();
        }
    }

    public final void removeCpuConservativeStartup() {
        SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0).edit()
            .remove("CpuConservativeStartup").apply();
    }
    
    public final boolean isSpConserativeStartup() {
        return SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0)
                .getBoolean("SpConservativeStartup", false);
    }
    
    public final void setSpConservativeStartup() {
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
            PERFORMANCE_PREFERENCES, 0);
        if (!sharedPreferences.getBoolean("SpConservativeStartup", false)) {
            sharedPreferences.edit().putBoolean("SpConservativeStartup", true).apply();
        }
    }

    public final void removeSpConservativeStartup() {
        SharedPreferenceUtil.getInstance().getSharedPreferences(context, PERFORMANCE_PREFERENCES, 0).edit()
            .remove("SpConservativeStartup").apply();
    }

    public final void setStopJitState(int process) {
        try {
            
            // Applies only below SDK 21, on release 4.2.2 and on the device models listed; every
            // other device returns without touching preferences.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TraceLogger.d("JITDisable", "stopJit not Dalvik");
                return;
            }

            final String version = Build.VERSION.RELEASE;
            final String model = Build.MODEL;
            TraceLogger.d("JITDisable", "stopJit release:" + version + " model:" + model);
            
            final String targetVersion = "4.2.2";
            if (targetVersion.equalsIgnoreCase(version)) {
                
                Set<String> targetModels = new HashSet<String>();
                targetModels.add("HM NOTE 1TD");
                targetModels.add("HM NOTE 1W");
                targetModels.add("Coolpad 9976T");
                targetModels.add("DOOV S2x");
                targetModels.add("100C");
                targetModels.add("Hasee X50 TS");
                targetModels.add("100Cw");
                targetModels.add("InFocus M320u");
                targetModels.add("HTC D616w");
                targetModels.add("Nibiru H1");
                if (!targetModels.contains(model)) {
                    TraceLogger.d("JITDisable", "stopJit not target models");
                    return;
                }
            } else {
                TraceLogger.d("JITDisable", "stopJit not 4.2.2");
                return;
            }
            
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(context,
                PERFORMANCE_PREFERENCES, 0);
            final String stopJitGuard = "StopJitGuard";
            // Phase 0 stops JIT only while both flags are true, and commits the guard as false
            // first. If the process dies before phase 1 restores it, the guard stays false and
            // later launches skip stopping JIT.
            if (process == 0) {
                
                boolean shouldStopJit = sp.getBoolean("ShouldStopJit", true);
                boolean stopJitGuardValue = sp.getBoolean(stopJitGuard, true);
                if (shouldStopJit && stopJitGuardValue) {
                    sp.edit().putBoolean(stopJitGuard, false).commit();
                    PerformanceHelper.stopJit();
                    jitStopped = true;
                }
                
            } else if (process == 1) {
                
                // Restores the guard only if this process stopped JIT in phase 0.
                if (jitStopped) {
                    sp.edit().putBoolean(stopJitGuard, true).commit();
                }
            }
        } catch (Throwable e) {
            TraceLogger.d("JITDisable", "stopJit error", e);
        }
    }

    public final void updateLaunchTimeWhenCrash() {
        try {
            SharedPreferences.Editor editor = SharedPreferenceUtil.getInstance().getSharedPreferences(context, "framework_safeguard_preferences", 0).edit();
            // Marks this launch as having a Java crash, plus a startup-crash marker while the
            // crash flag is set; commit writes both before returning, and the next launch compares
            // them with lastMainLaunchTime.
            editor.putLong(KEY_LAUNCH_TIME_WHEN_J_CRASH, currentLaunchTime);
            if (isStartupCrash()) {
                editor.putLong(KEY_LAUNCH_TIME_WHEN_J_STARTUP_CRASH, currentLaunchTime);
            }
            editor.commit();
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
    }

    public final long getCurrentLaunchTime() {
        return currentLaunchTime;
    }

    private void cleanDexPatches() {
        try {
            // Invokes a method named cleanPatches on the context object by reflection; if its
            // class has no such method, the failure is logged and nothing is cleaned.
            ReflectUtil.invokeMethod(context, "cleanPatches");
        } catch (Exception e) {
            TraceLogger.e("StartupSafeguard", e);
        } 
    }

    private void triggerFullCheckLibs() {
        // Requests an md5 check of native libs only, whereas fullCheckExtraction below also
        // requests one for bundles.
        SharedPreferenceUtil.getInstance().getSharedPreferences(context, "framework_safeguard_preferences", 0).edit().putBoolean(KEY_CHECK_MD5_FOR_NATIVE_LIB, true).commit();
        TraceLogger.i("StartupSafeguard", "trig fullCheckLibs");
    }

    public final void fullCheckExtraction() {
        SharedPreferenceUtil.getInstance()
            .getSharedPreferences(context, "framework_safeguard_preferences", 0).edit()
            .putBoolean(KEY_CHECK_MD5_FOR_NATIVE_LIB, true).putBoolean(KEY_CHECK_MD5_FOR_BUNDLES, true)
            .commit();
        TraceLogger.i("StartupSafeguard", "trig fullCheckExtraction");
    }

    public final void trackStartup(boolean bootFinish, String finalClassName) {
        // Both values are copied into hang and crash reports and log notes.
        this.bootFinish = bootFinish;
        this.finalClassName = finalClassName;
    }

    public final void handleContinuousCrash() {
        handleContinuousCrash(0, null);
    }

    public final void handleContinuousCrash(int type, Object exceptionObj) {
        // Type 0 is a Java crash and type 1 a native crash given as its log text; any other type
        // does nothing.
        if (type == 0) {
            try {
                final int times = recordContinuousCrash(true);
                dispatchContinuousCrash(times, "crash", true, exceptionObj);
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }
        }

        if (type == 1) {
            try {
                String exceptionString = (String) exceptionObj;
                
                // A native crash judged useless only disables components; it neither counts toward
                // the streak nor triggers recovery.
                boolean isUselessCrash = NativeCrashHelper.isUselessCrash(exceptionString);

                if (isUselessCrash) {
                    TraceLogger.d("StartupSafeguard", "handleContinuousNativeCrash, but useless, just disable ipp.components.");
                    setIppComponentsEnabled(false);
                } else {
                    final int times = recordContinuousCrash(false);
                    dispatchContinuousCrash(times, "crash", false, exceptionString);
                }
            } catch (Throwable e) {
                TraceLogger.w("StartupSafeguard", e);
            }
        }
    }

    public final String getStackTraceString(WeakReference wr, boolean fromLooper) {
        Thread thread = null;
        try {
            // A reference whose thread has been collected gives null even when fromLooper is true;
            // the main thread is used only when no reference is passed at all.
            if (null != wr) {
                thread = (Thread) wr.get();
            } else {
                if (fromLooper) {
                    thread = Looper.getMainLooper().getThread();
                }
            }
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }

        if (thread == null) {
            return null;
        }

        try {
            StackTraceElement[] stackTrace = thread.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                StringBuilder sb = new StringBuilder();
                // Formats each frame as a tab, "at ", the frame and a newline; returns null for a
                // thread with an empty stack.
                for (StackTraceElement element : stackTrace) {
                    if (element != null) {
                        sb.append("\tat ");
                        sb.append(element.toString());
                        sb.append('\n');
                    }
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            TraceLogger.w("StartupSafeguard", e);
        }
        return null;
    }

    public final boolean isStartupPending() {
        TraceLogger.d("StartupSafeguard", "isStartupPending() : " + startupPending);
        return startupPending.get();
    }
}
