/*
 * Collects post-launch metrics through four watchers (thread count, main-thread responsiveness,
 * main-thread traffic and home page render time) held by a lazily created singleton. start
 * launches all four, once. Each watcher has the monitor set as its stop listener, and when the
 * last one reports stopping, their snapshots are merged into a single "post_launch" performance
 * record sent to the monitor logger.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用来采集启动后的指标，如线程数、主线程流量情况
 */
public class PostLaunchMonitor implements IAutoStopWatcher.OnStopListener {

    private static volatile PostLaunchMonitor instance;
    private final AbstractTimedWatcher threadWatcher;
    private final AbstractTimedWatcher sensitiveWatcher;
    private final AbstractTimedWatcher renderWatcher;
    private final AtomicInteger pendingStops;
    private volatile boolean started = false;
    private final AbstractTimedWatcher trafficWatcher;

    public static PostLaunchMonitor getInstance() {
        // Locking on every call keeps creation to one instance across threads.
        synchronized (PostLaunchMonitor.class) {
            if (instance == null) {
                instance = new PostLaunchMonitor();
            }
            return instance;
        }
    }

    private PostLaunchMonitor() {
        // 监控线程数
        threadWatcher = new ThreadWatcher();
        // 监控主线程上的Task执行程率，及耗时情况
        sensitiveWatcher = new MainThreadSensitiveWatcher();
        // 监控主线程上的流量情况
        trafficWatcher = new MainThreadTrafficWatcher();
        // 监控首页渲染的时长
        renderWatcher = new HomePageRenderWatcher();
        // Matches the four watchers; each onStopped call counts down, not each distinct watcher.
        pendingStops = new AtomicInteger(4);
        threadWatcher.setStopListener(this);
        sensitiveWatcher.setStopListener(this);
        trafficWatcher.setStopListener(this);
        renderWatcher.setStopListener(this);
    }

    public static void startWatch() {
        getInstance().start();
    }

    public void onStopped() {
        int pending = pendingStops.decrementAndGet();
        LoggerFactory.getTraceLogger().debug("PostLaunchMonitor", "listener onStopped:" + pending);
        // Only the call that brings the count to exactly zero reports, so the record is sent at
        // most once.
        if (pending != 0)
            return;
        LoggerFactory.getTraceLogger().info("PostLaunchMonitor", "all watcher are stopped");
        try {
            // 获取Watch的数据
            Map threadInfo = threadWatcher.getSnapshot();
            Map trafficInfo = trafficWatcher.getSnapshot();
            Map sensitiveInfo = sensitiveWatcher.getSnapshot();
            Map renderInfo = renderWatcher.getSnapshot();
            LoggerFactory.getTraceLogger().debug("PostLaunchMonitor", "threadInfo:" + threadInfo + ", trafficInfo:" + trafficInfo + "sensitiveInfo:" + sensitiveInfo + " renderInfo:" +renderInfo);
            Map extras = new HashMap();
            // Later maps overwrite earlier ones on shared keys, in the order thread, traffic,
            // sensitive, render.
            extras.putAll(threadInfo);
            extras.putAll(trafficInfo);
            extras.putAll(sensitiveInfo);
            extras.putAll(renderInfo);
            Performance.Builder builder = new Performance.Builder();
            builder.setSubType("post_launch");
            builder.setLoggerLevel(2);
            Map map = extras;
            String key;
            // The loop's update clause adds each key with its value after the body reads the key.
            for (Iterator i = map.keySet().iterator(); i.hasNext(); builder.addExtParam(key, (String) extras.get(key)))
                key = (String) i.next();
            Performance commitOpt = builder.build();
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, commitOpt);
        } catch (Throwable t) {
            // Any failure while building or sending the record is logged, not rethrown.
            LoggerFactory.getTraceLogger().error("PostLaunchMonitor", "post launch monitor logger failed.", t);
        }
    }

    public void start() {
        // Calls after the first are no-ops; started is set only after all four watchers have
        // started.
        if (!started) {
            LoggerFactory.getTraceLogger().debug("PostLaunchMonitor", "post launch monitor start watching..");
            threadWatcher.start();
            sensitiveWatcher.start();
            trafficWatcher.start();
            renderWatcher.start();
            started = true;
        }
    }
}
