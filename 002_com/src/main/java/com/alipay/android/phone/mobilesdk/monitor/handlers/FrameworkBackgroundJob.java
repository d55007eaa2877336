/*
 * One timer job per background level that records memory usage, reports memory health, flushes
 * logs and broadcasts a delay event. Level 0 always runs: it records the "background" usage and
 * reports all seven period names. Levels 1, 2, 3 and 9 act only while TianyanLoggingStatus still
 * reports the framework in background; otherwise they only log a warning. run marks the job done
 * at its end, and isCompleted returns that flag.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.memory.MemoryMonitor;
import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LogCategory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.monitor.tools.MemoryUtil;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 框架级-后台任务
 */
public class FrameworkBackgroundJob extends AbstractBackgroundJob {

    /**
     * 应用上下文
     */
    private Context context;

    /**
     * 后台级别
     */
    private int backgroundLevel;

    /**
     * 是否完成
     */
    private boolean done;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param backgroundLevel 后台级别
     */
    public FrameworkBackgroundJob(Context context, int backgroundLevel) {
        super();
        this.context = context;
        // Levels other than 0, 1, 2, 3 and 9 pass through run doing nothing beyond logging and
        // marking done.
        this.backgroundLevel = backgroundLevel;
    }

    /**
     * <pre>
     * run方法
     * </pre>
     *
     * @see com.alipay.android.phone.mobilesdk.monitor.handlers.AbstractBackgroundJob#run()
     */
    @Override
    protected final void run() {
        LoggerFactory.getTraceLogger().info("FrameworkBackgroundJob", "time to run, backgroundLevel: " + backgroundLevel);
        // Level 0 skips the background check and runs whether or not the app is still in
        // background.
        if (backgroundLevel == 0) {
            // 更新内存使用率
            MemoryUtil.updateMemoryUsage("background");
            try {
                // All seven period names are passed in, including those recorded by levels 1, 2, 3
                // and 9.
                List<String> periods = new ArrayList<String>();
                periods.add("clientLaunch");
                periods.add("max");
                periods.add("background");
                periods.add("background1");
                periods.add("background2");
                periods.add("background3");
                periods.add("background9");

                MemoryUtil.reportMemoryUsages(periods);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("FrameworkBackgroundJob", "doJob, handleMemoryInLevel_0", e);
            }
        } else if (TianyanLoggingStatus.isFrameworkBackground()) {
            // 内存上报
            if (backgroundLevel == 1) {
                // Health is reported before the "background1" usage is recorded. The "applog"
                // category and then the null category are each flushed with false.
                reportBackgroundMemoryHealth();
                // 更新内存使用率
                MemoryUtil.updateMemoryUsage("background1");
                LoggerFactory.getLogContext().flush("applog", false);
                LoggerFactory.getLogContext().flush(null, false);
            } else if (backgroundLevel == 2) {
                // 更新内存使用率
                MemoryUtil.updateMemoryUsage("background2");
                LoggerFactory.getLogContext().flush("applog", false);
                LoggerFactory.getLogContext().flush(null, false);
            } else if (backgroundLevel == 3) {
                // 更新内存使用率
                MemoryUtil.updateMemoryUsage("background3");
                LoggerFactory.getLogContext().flush("applog", false);
                LoggerFactory.getLogContext().flush(null, false);
            } else if (backgroundLevel == 9) {
                // 更新内存使用率
                MemoryUtil.updateMemoryUsage("background9");

                try {

                    // The elapsed time spans the meminfo query and the activity-stack lookup, so
                    // deltaTime measures their cost.
                    final long startTime = SystemClock.uptimeMillis();
                    Debug.MemoryInfo memInfo = MemoryUtil.getMemoryInfo(this.context, -1, null);
                    // Without meminfo, nothing is logged or reported beyond the error.
                    if (memInfo == null) {
                        LoggerFactory.getTraceLogger().error("FrameworkBackgroundJob", "doMonitor: null memoryInfo");
                    } else {
                        LoggerFactory.getTraceLogger().info("FrameworkBackgroundJob", "doMonitor");

                        final long totalPss = memInfo.getTotalPss();
                        final long totalPrivateDirty = memInfo.getTotalPrivateDirty();
                        final long totalSharedDirty = memInfo.getTotalSharedDirty();
                        final long dalvikHeapAlloc = APMUtil.getDalvikHeapAlloc();

                        final String activityStack = APMUtil.getActivityStack(this.context, "&");
                        final long deltaTime = SystemClock.uptimeMillis() - startTime;

                        StringBuilder builder = new StringBuilder();
                        builder.append("doMonitor");
                        builder.append(": ").append("totalPss").append(" = ").append(totalPss);
                        builder.append(", ").append("totalPrivateDirty").append(" = ").append(totalPrivateDirty);
                        builder.append(", ").append("totalSharedDirty").append(" = ").append(totalSharedDirty);
                        builder.append(", ").append("dalvikHeapAlloc").append(" = ").append(dalvikHeapAlloc);
                        builder.append(", ").append("deltaTime").append(" = ").append(deltaTime);
                        builder.append(", ").append("activityStack").append(" = ").append(activityStack);
                        LoggerFactory.getTraceLogger().info("FrameworkBackgroundJob", builder.toString());

                        // Debug.MemoryInfo reports PSS in kB, so 300 * 1024 = 307200 kB (300 MB).
                        // A PSS of 250000 is only traced; a PSS of 310000 also produces the
                        // footprint event.
                        if (totalPss >= 300 * 1024) {
                            Map<String, String> extraInfo = new HashMap<String, String>();
                            extraInfo.put("totalPss", String.valueOf(totalPss));
                            extraInfo.put("totalPrivateDirty", String.valueOf(totalPrivateDirty));
                            extraInfo.put("totalSharedDirty", String.valueOf(totalSharedDirty));
                            extraInfo.put("dalvikHeapAlloc", String.valueOf(dalvikHeapAlloc));
                            extraInfo.put("deltaTime", String.valueOf(deltaTime));
                            extraInfo.put("activityStack", activityStack);

                            LoggerFactory.getMonitorLogger().footprint("FrameworkBackgroundHandler", "FrameworkBackgroundJob", null, null, null, extraInfo);
                        }
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundJob", "doJob, handleMemoryInLevel_9", e);
                }
            }

            // Only levels 1, 2 and 3 broadcast; level 9 does not.
            if (backgroundLevel == 1 || backgroundLevel == 2 || backgroundLevel == 3) {
                // For package "x.y", the action is "x.y.monitor.action.BACKGROUND_DELAY_EVENT";
                // the "level" extra carries this job's level.
                String action = this.context.getPackageName() + ".monitor.action.BACKGROUND_DELAY_EVENT";
                Intent intent = new Intent(action);
                intent.putExtra("level", this.backgroundLevel);
                try {
                    // Limits delivery to receivers in this app's package; if this fails, the
                    // broadcast is still sent without the restriction.
                    intent.setPackage(this.context.getPackageName());
                } catch (Throwable e) {}
                try {
                    this.context.sendBroadcast(intent);
                    LoggerFactory.getTraceLogger().info("FrameworkBackgroundJob", "success to sendBroadcast");
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("FrameworkBackgroundJob", "fail to sendBroadcast", e);
                }
            }

        } else {
            LoggerFactory.getTraceLogger().warn("FrameworkBackgroundJob", "is no longer in background");
        }
        // Reached on each path through run, including the not-in-background path.
        done = true;
    }

    /**
     * 上报后台内存健康度数据
     */
    private static void reportBackgroundMemoryHealth() {
        try {

            // Takes the collected health data and resets it. An empty or null bundle only produces
            // a log line.
            Bundle bundle = MemoryMonitor.getInstance().getHealthThenReset();
            if (bundle != null && bundle.size() > 0) {
                LoggerFactory.getTraceLogger().info("MemoryMonitor", "background report start");
                Performance performance = new Performance();
                performance.setSubType("MemoryMonitor");
                performance.setParam1("background");
                for (String key : bundle.keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        // Bundle.getString gives null for keys whose value is not a String, so
                        // such keys are added with a null value.
                        String value = bundle.getString(key);
                        performance.addExtParam(key, value);
                        LoggerFactory.getTraceLogger().info("MemoryMonitor", key + "=" + value);
                    }
                }
                // The performance event is recorded, its category is flushed to file, and an
                // upload of that category is requested right away.
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                // 打平文件
                LoggerFactory.getLogContext().flush(LogCategory.CATEGORY_PERFORMANCE, false);
                // 立即上报
                LoggerFactory.getLogContext().uploadAfterSync(LogCategory.CATEGORY_PERFORMANCE);
                LoggerFactory.getTraceLogger().info("MemoryMonitor", "report memInfo on background");
            } else {
                LoggerFactory.getTraceLogger().info("MemoryMonitor", "no memInfo on background");
            }

        } catch (Throwable e) {
            // Any failure in this report is logged and does not stop the level-1 usage update and
            // flushes that follow.
            LoggerFactory.getTraceLogger().error("FrameworkBackgroundJob", "doJob, handleMemoryInLevel_1", e);
        }
    }

    /**
     * <pre>
     * 是否完成
     * </pre>
     *
     * @see com.alipay.android.phone.mobilesdk.monitor.handlers.AbstractBackgroundJob#isCompleted()
     */
    @Override
    public final boolean isCompleted() {
        // Reports whether run has reached its end at least once.
        return done;
    }
}
