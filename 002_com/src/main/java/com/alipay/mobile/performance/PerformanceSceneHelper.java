/*
 * Tracks whether a scan is in progress and lets other code defer work until it ends. enterScan and
 * exitScan set the flag, yield or restore three TaskScheduleService types, notify
 * TaskDispatchService, and then notify every registered SceneListener. sensitiveRun runs a task at
 * once outside a scan. During a scan it wraps the task in a OnceRunnable, registers a
 * DelayedRunListener to run it on exit, and can post the same wrapper to the main thread as a
 * timeout. init attaches the singleton to SensitiveSceneManager, which can then query
 * isSensitiveScene.
 */
package com.alipay.mobile.performance;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.android.launcher.TaskDispatchService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.performance.ISensitiveScene;
import com.alipay.mobile.framework.performance.SensitiveSceneManager;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerformanceSceneHelper implements ISensitiveScene {

    private final static String TAG = "PerformanceSceneHelper";

    /**
     * App id passed to TaskDispatchService.notifyStartApp on entering and exiting a scan.
     */
    private final static String SCAN_APP_ID = "10000007";

    private volatile boolean durationScan = false;
    private volatile boolean forceDisable = false;
    /**
     * DelayedRunListener removes itself while notifySceneChanged is iterating; the copy-on-write
     * list allows this because iteration walks a snapshot.
     */
    private final List sListeners = new CopyOnWriteArrayList();

    /**
     * Every static method acts on this instance. Instances created through the public constructor
     * are never updated by enterScan or exitScan.
     */
    private static volatile PerformanceSceneHelper INSTANCE = new PerformanceSceneHelper();

    public PerformanceSceneHelper() {}

    public static PerformanceSceneHelper getInstance() {
        return INSTANCE;
    }

    public static void init() {
        SensitiveSceneManager.getInstance().attach(getInstance());
    }

    /**
     * Nothing in this class clears the flag. It only changes what isSensitiveScene returns;
     * enterScan still yields pools and notifies listeners.
     */
    public static void forceDisable() {
        INSTANCE.forceDisable = true;
    }

    public static void enterScan() {
        // Set before the pool and dispatch calls, so isSensitiveScene already returns true while
        // they run.
        INSTANCE.durationScan = true;

        // Errors while finding or calling the dispatch service are logged and swallowed, so
        // listeners are still notified.
        try {
            yieldThreadPool();
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskDispatchService taskDispatchService = (TaskDispatchService) microApplicationContext.findServiceByInterface(TaskDispatchService.class.getName());
            LoggerFactory.getTraceLogger().info(TAG, "notify task dispatch service enter scan : " + taskDispatchService);
            if (taskDispatchService != null) {
                taskDispatchService.notifyStartApp(SCAN_APP_ID, 0);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }

        // Passes the literal true rather than isSensitiveScene(), so listeners receive it even
        // under forceDisable; DelayedRunListener ignores true.
        notifySceneChanged(true);
    }

    public static void exitScan() {
        INSTANCE.durationScan = false;

        try {
            restoreThreadPool();
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskDispatchService taskDispatchService = (TaskDispatchService) microApplicationContext.findServiceByInterface(TaskDispatchService.class.getName());
            LoggerFactory.getTraceLogger().info(TAG, "notify task dispatch service exit scan : " + taskDispatchService);
            if (taskDispatchService != null) {
                taskDispatchService.notifyStartApp(SCAN_APP_ID, 1);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }

        // Each pending DelayedRunListener runs its task and unregisters itself here.
        notifySceneChanged(false);
    }

    @Override
    public boolean isSensitiveScene() {
        // forceDisable takes precedence: when it is set the result is false even during a scan.
        return this.forceDisable ? false : this.durationScan;
    }

    private static void notifySceneChanged(boolean sensitiveScene) {
        // Listeners run synchronously on the caller's thread in registration order; if one throws,
        // the rest are not notified.
        for (SceneListener listener : (List<SceneListener>) INSTANCE.sListeners) {
            listener.onSceneChanged(sensitiveScene);
        }
    }

    public void sensitiveRun(Runnable runnable) {
        sensitiveRun(runnable, 0);
    }

    public void sensitiveRun(Runnable runnable, long timeoutMs) {
        if (isSensitiveScene()) {
            LoggerFactory.getTraceLogger().info(TAG, runnable + " in sensitive scene, delay run it.");
            // The listener and the optional timeout share this wrapper, so whichever fires first
            // runs the task and the other finds it finished.
            OnceRunnable pendingRun = new OnceRunnable(runnable);
            SceneListener listener = new DelayedRunListener(this, runnable, pendingRun);
            registerSceneListener(listener);
            // With timeoutMs 0, as in the one-argument overload, the task waits for exitScan. With
            // 3000, it runs on the main thread 3 s later if still pending. A timeout run leaves
            // the listener registered until the next exit, when the wrapper does nothing.
            if (timeoutMs > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(pendingRun, timeoutMs);
            }
        } else {
            LoggerFactory.getTraceLogger().info(TAG, runnable + " not in sensitive scene, run directly.");
            // Runs synchronously on the caller's thread.
            runnable.run();
        }
    }

    public void registerSceneListener(SceneListener listener) {
        // null is ignored. A listener registered twice appears twice and is notified twice; remove
        // drops one occurrence.
        if (listener != null) {
            this.sListeners.add(listener);
        }
    }

    public void unregisterSceneListener(SceneListener listener) {
        if (listener != null) {
            this.sListeners.remove(listener);
        }
    }

    public interface SceneListener {
        void onSceneChanged(boolean isSensitiveScene);
    }

    /**
     * Yields URGENT, NORMAL, then ORDERED. Any failure, including a missing service, is logged
     * without its stack trace, and the remaining yields are skipped.
     */
    private static void yieldThreadPool() {
        try {
            long start = SystemClock.elapsedRealtime();
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService tpMgr = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            tpMgr.yield(TaskScheduleService.ScheduleType.URGENT);
            tpMgr.yield(TaskScheduleService.ScheduleType.NORMAL);
            tpMgr.yield(TaskScheduleService.ScheduleType.ORDERED);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "yield thread pool error!");
        }
    }

    /**
     * Restores the same three types in the same order as yieldThreadPool, with the same logging
     * and skipping on failure.
     */
    private static void restoreThreadPool() {
        try {
            long start = SystemClock.elapsedRealtime();
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService tpMgr = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            tpMgr.restore(TaskScheduleService.ScheduleType.URGENT);
            tpMgr.restore(TaskScheduleService.ScheduleType.NORMAL);
            tpMgr.restore(TaskScheduleService.ScheduleType.ORDERED);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "restore thread pool error!");
        }
    }
}
