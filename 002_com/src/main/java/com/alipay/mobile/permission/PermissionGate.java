/*
 * Holds one process-wide gate that can block a startup thread until an activity-driven permission
 * flow releases it. createInstance builds the instance, registers its activity lifecycle callbacks
 * with the application and subscribes it to the launcher agent's wait-init notifications.
 * waitForUserConform publishes the micro-application context and releases preInitLatch. It then
 * blocks on permissionGateLatch, but only when the process was started by a listed launcher
 * activity and READ_PHONE_STATE or WRITE_EXTERNAL_STORAGE is denied. The latch is opened by
 * update, by the lifecycle callbacks or by PermissionGateActivity, and when both threads would
 * wait on each other a deadlock report is sent instead of blocking.
 */
package com.alipay.mobile.permission;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.ProcessInfo;
import com.alipay.mobile.framework.FrameworkMonitor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class PermissionGate implements Observer {
    public static final String TAG = "PermissionGate";
    private static PermissionGate instance;
    /**
     * Opened once by waitForUserConform right after microApplicationContext is set, so a zero
     * count tells the lifecycle callbacks that getMicroApplicationContext is ready to use.
     */
    private CountDownLatch preInitLatch;
    /**
     * Single-use gate awaited in waitForUserConform; once opened it stays open, so later countDown
     * calls do nothing.
     */
    private CountDownLatch permissionGateLatch;
    /**
     * True only while waitForUserConform is blocked on permissionGateLatch; update reads it to
     * detect that the main thread is waiting too.
     */
    private volatile AtomicBoolean waitingUserConform;
    /**
     * Last value reported to update from the main thread; when true, waitForUserConform reports
     * and returns instead of blocking.
     */
    private volatile AtomicBoolean waitingInitOnMainThread;
    private MicroApplicationContext microApplicationContext;
    private final PermissionGateActivityLifeCycle activityLifeCycle;

    /**
     * Both latches start at one, so a single countDown opens each.
     */
    private PermissionGate(Application application) {
        this.preInitLatch = new CountDownLatch(1);
        this.permissionGateLatch = new CountDownLatch(1);
        this.waitingUserConform = new AtomicBoolean(false);
        this.waitingInitOnMainThread = new AtomicBoolean(false);
        this.activityLifeCycle = new PermissionGateActivityLifeCycle();
        application.registerActivityLifecycleCallbacks(this.activityLifeCycle);
    }

    /**
     * Builds a Throwable carrying the main thread's current stack, so the report shows where the
     * main thread is stuck rather than where this method was called. Any failure while building or
     * sending the report is caught and only logged.
     */
    private void reportPermissionDeadlock() {
        try {
            Map<String, String> mockParam = new HashMap();
            Throwable mockThrow = new Throwable("reportPermissionDeadlock, isWaitingUserConform:" + this.waitingUserConform.toString());
            mockThrow.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
            mockParam.put("StackTrace", Log.getStackTraceString(mockThrow));
            TraceLogger.e(TAG, mockThrow);
            FrameworkMonitor.getInstance(this.microApplicationContext.getApplicationContext()).mtBizReport(TAG, this.waitingUserConform.toString(), mockParam);
        } catch (Throwable e2) {
            TraceLogger.e(TAG, e2);
        }

    }

    /**
     * Replaces any earlier instance. getInstance returns null until this runs, and the other
     * classes here dereference it directly, so this must run before activities are created.
     */
    public static void createInstance(Application application) {
        instance = new PermissionGate(application);

        try {
            // If subscribing fails it is only logged, update is then never called, and the gate
            // can open only through the activity paths.
            LauncherApplicationAgent.addWaitInitObserver(instance);
        } catch (Throwable e) {
            TraceLogger.w(TAG, "addWaitInitObserver fail:" + e);
        }

    }

    public static PermissionGate getInstance() {
        return instance;
    }

    /**
     * Checks READ_PHONE_STATE, then WRITE_EXTERNAL_STORAGE, adding each whose result is not
     * PERMISSION_GRANTED (0). Never returns null; if a check throws, the list keeps whatever was
     * added before the failure.
     */
    List<String> getDeniedPermissions(Context context) {
        List<String> deniedPermissions = new ArrayList();

        try {
            int result = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
            if (0 != result) {
                deniedPermissions.add("android.permission.READ_PHONE_STATE");
            }

            int extStoragePerm = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");

            if (0 != extStoragePerm) {
                deniedPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } catch (Throwable e1) {
            TraceLogger.w(TAG, e1);
        }

        return deniedPermissions;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return this.microApplicationContext;
    }

    public PermissionGateActivityLifeCycle getPermissionGateActivityLifeCycle() {
        return this.activityLifeCycle;
    }

    public CountDownLatch getPermissionGateCountDownLatch() {
        return this.permissionGateLatch;
    }

    public CountDownLatch getPreInitCountDownLatch() {
        return this.preInitLatch;
    }

    /**
     * True only when the recorded startup reason is an activity launch (RecordType
     * ActivityClientRecord) whose ComponentName is one of the names in activitiesNeedingCheck.
     * Missing process info or a missing reason map gives false.
     */
    public boolean isProcessStartupByLauncherActivity() {
        ProcessInfo processInfo = LoggerFactory.getProcessInfo();
        if (processInfo != null && processInfo.getStartupReason() != null) {
            Map startupReasonMap = processInfo.getStartupReason();
            com.alipay.mobile.quinox.log.Log.d(TAG, "startupReasonMap=" + StringUtil.map2String(startupReasonMap));
            if (startupReasonMap != null && "ActivityClientRecord".equals(startupReasonMap.get("RecordType")) && PermissionGateActivityLifeCycle.activitiesNeedingCheck.contains(startupReasonMap.get("ComponentName"))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Expects arg to be a Boolean, since it is cast. Calls on any thread other than the main
     * thread change nothing. When the main thread reports it is waiting for init, the gate is
     * opened so the blocked startup thread can go on, and if that thread was blocked for user
     * consent the case is also reported.
     */
    public void update(Observable o, Object arg) {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            this.waitingInitOnMainThread.set((Boolean) arg);
            TraceLogger.w(TAG, "update, mIsWaitingInitOnMainThread=" + this.waitingInitOnMainThread);
            if (this.waitingInitOnMainThread.get()) {
                // The count check only keeps the log line from repeating; countDown on an open
                // latch has no effect.
                if (0L != this.getPermissionGateCountDownLatch().getCount()) {
                    TraceLogger.w(TAG, "CountDown PermissionGateCountDownLatch, misWaitingUserConform=" + this.waitingUserConform);
                    this.getPermissionGateCountDownLatch().countDown();
                }

                if (this.waitingUserConform.get()) {
                    this.reportPermissionDeadlock();
                }
            }

        }
    }

    /**
     * Stores the context before opening preInitLatch, so any check that sees the latch open also
     * sees the context.
     */
    public void waitForUserConform(Context context, MicroApplicationContext microApplicationContext) {
        this.microApplicationContext = microApplicationContext;
        this.preInitLatch.countDown();
        TraceLogger.i(TAG, "waitForUserConform() start. mPreInit.countDown()");
        boolean startFromLauncherActivity = this.isProcessStartupByLauncherActivity();
        TraceLogger.d(TAG, "isProcessStartupByLauncherActivity=" + startFromLauncherActivity);
        if (startFromLauncherActivity) {
            List deniedPermissions = this.getDeniedPermissions(context);
            TraceLogger.w(TAG, "waitForUserConform().getDeniedPermissions() : " + StringUtil.collection2String(deniedPermissions) + ",mIsWaitingInitOnMainThread:" + this.waitingInitOnMainThread);
            if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
                // Blocking here while the main thread waits for init would stall both threads, so
                // the method reports and returns without waiting.
                if (this.waitingInitOnMainThread.get()) {
                    this.reportPermissionDeadlock();
                    return;
                } else {
                    TraceLogger.i(TAG, "mPermissionGate.await() start:" + this.permissionGateLatch.getCount());

                    try {
                        // The flag covers only the await, so update sees true only while this
                        // thread is actually blocked.
                        this.waitingUserConform.set(true);
                        this.permissionGateLatch.await();
                        this.waitingUserConform.set(false);
                        TraceLogger.i(TAG, "recover StartupPending and InternalPreparePending monitor");
                        // doCheckPermissions2 turns these two safeguard flags off before asking;
                        // they are turned back on here once the gate opens.
                        StartupSafeguard.getInstance().setStartupPending(true);
                        StartupSafeguard.getInstance().setInternalPreparePending(true);
                    } catch (Exception e) {
                        TraceLogger.w(TAG, e);
                    } finally {
                        TraceLogger.i(TAG, "mPermissionGate.await() end");
                    }

                }
            }
        }
        TraceLogger.w(TAG, "waitForUserConform() end.");
    }
}
