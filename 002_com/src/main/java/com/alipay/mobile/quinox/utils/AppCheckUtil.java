/*
 * Checks, shortly after a launch, whether another app's activity has taken the top of the task
 * stack, and reports it as an "AppCoveredByOther" performance event. launchOnGoing and
 * frameBackgroundCalled stamp two static times, and checkAppCovered reads both. So launchOnGoing
 * must run first, or the launch time stays -1 and no check is scheduled. A check runs only if the
 * call comes within 5000 ms of the last launch. It then runs 500 ms later and is skipped if the
 * app is in the foreground, frameBackgroundCalled ran within 5000 ms of the call, or GET_TASKS is
 * denied.
 */
package com.alipay.mobile.quinox.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.content.PermissionChecker;

import com.alipay.mobile.quinox.ActivityLifecycleCallback;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 检测app是否被覆盖
 */
public class AppCheckUtil {

    private static final String TAG = "AppCheckUtil";
    /**
     * -1 means no launch has been recorded, and checkAppCovered then never schedules anything.
     */
    private static long lastLaunchTime = -1L;
    /**
     * Package-private and written by frameBackgroundCalled; -1 until the first call, which the > 0
     * test in the scheduled task treats as never called.
     */
    static long lastCallFrameBackgroundTime = -1L;
    
    /**
     * 检测app启动后是否被其它应用覆盖
     */
    public static void checkAppCovered(final Context context) {
        // Read once, so the scheduled task measures its 5000 ms window from the time of this call
        // rather than from when it runs 500 ms later.
        final long now = SystemClock.elapsedRealtime();
        // Example: launch stamped at 10000 and a call at 14000 gives 4000, so the check is
        // scheduled; a call at 16000 gives 6000, so it is skipped.
        if (lastLaunchTime <= 0
                || Math.abs(now - lastLaunchTime) > 5000) {
            TraceLogger.i(TAG, "don't check, lastLaunchTime:" + lastLaunchTime + " and now:" + now);
        } else {
            // 延迟500ms后检查栈顶Activity是否仍属于本应用
            AsyncTaskExecutor.getInstance().schedule(new Runnable() {
                
                @Override
                public void run() {
                    if (ActivityLifecycleCallback.isApplicationInForeground()) {
                        TraceLogger.i(TAG, "don't check, app is in foreground");
                        return;
                    } else if (lastCallFrameBackgroundTime > 0 && Math.abs(now - lastCallFrameBackgroundTime) < 5000) {
                        TraceLogger.i(TAG,
                            "don't check, lastCallFrameBackgroundTime:" + lastCallFrameBackgroundTime
                                + " and now:" + now);
                        return;
                    }
                    // getRunningTasks needs this permission, so a denial ends the check here
                    // instead of relying on the catch below.
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.GET_TASKS")
                        == PermissionChecker.PERMISSION_DENIED) {
                        TraceLogger.i(TAG, "don't check, no GET_TASKS permission.");
                        return;
                    }

                    try {
                        final ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                        // Asks for a single task, the most recently active one, so index 0 is the
                        // top task.
                        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                        if (tasks != null && !tasks.isEmpty()) {
                            ActivityManager.RunningTaskInfo topTask = tasks.get(0);
                            String topActivity = topTask.topActivity.getClassName();
                            String pkgName = topTask.topActivity.getPackageName();
                            // A top activity from our own package means nothing covers the app, so
                            // only a log line is written.
                            if (context.getPackageName().equals(pkgName)) {
                                TraceLogger.i(TAG, "topActivity is still our activity.");
                            } else {
                                TraceLogger.i(TAG, "topActivity is:" + topActivity
                                        + " and packageName is:" + pkgName);
                                // The event records the covering package name and activity class
                                // name, with the last two fields left null.
                                Object builder = MonitorLogger
                                        .createPerformanceBuilderObject();
                                Object performance = MonitorLogger.invokePerformanceBuilder(builder,
                                        "AppCoveredByOther", pkgName,
                                        topActivity, null, null);
                                MonitorLogger
                                        .performance(
                                                MonitorLogger.MONITORPOINT_PERFORMANCE,
                                                performance);
                            }
                        }
                    } catch (Throwable t) {
                        // Any failure is logged here, including a null topActivity, so the
                        // scheduled task never throws.
                        TraceLogger.e(TAG, t);
                    }
                }
            }, "AppCheckUtil_checkAppCovered", 500, TimeUnit.MILLISECONDS);
        }
    }
    
    /**
     * Stamps the time the scheduled check compares against to skip reporting around a background
     * transition.
     */
    public static void frameBackgroundCalled() {
        lastCallFrameBackgroundTime = SystemClock.elapsedRealtime();
    }

    //记录最近一次launch的时间
    public static void launchOnGoing() {
        lastLaunchTime = SystemClock.elapsedRealtime();
    }
}
