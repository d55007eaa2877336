package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ProcessUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.info.ThreadUsageInfo;
import com.alipay.android.phone.mobilesdk.monitor.health.util.CpuUsageHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * capture app cpu usage rate in background
 * 
 * <p><ul>
 * <li>Capture work is run by {@link BackgroundCpuUsageWorker#captureRunnable} when app in background.</li>
 * <li>Sample cpu thread information.</li>
 * <li>Compare with high cpu usage in two continuous sample.</li>
 * <li>Analyze a period of high cpu usage phenomenon.</li>
 * <li>Notify subscribers who can use data of high cpu usage rate.</li>
 * </ul></p>
 */
public class BackgroundCpuUsageWorker extends AbsHealthWorker {
    /** list to cache data of process(in sampling) and thread high cpu usage */
    List usageHistory;
    /** helper for cpu usage computing */
    CpuUsageHelper cpuUsageHelper;
    /** last sampled process usage */
    ProcessUsageInfo lastProcessUsage;

    /** whether app in background now */
    volatile boolean inBackground = false;

    /** time point of last capture work */
    long lastCaptureTimeMs = 0L;
    /** whether is capturing now */
    boolean capturing = false;

    /**
     * constructor
     * 
     * @param m
     */
    public BackgroundCpuUsageWorker(AppHealthMonitorManager m) {
        super(m);
        // Holds one filtered ProcessUsageInfo per compared sample. It is cleared when a sample
        // falls below threshold, when filtering leaves no thread, and after each report.
        this.usageHistory = new ArrayList(3);
        this.cpuUsageHelper = new CpuUsageHelper(android.os.Process.myPid(), manager.getHandler());
        // Sampling results come back through this callback, which touches worker state only on the
        // manager's handler thread.
        this.cpuUsageHelper.callback = new CpuSampleCallback(this);
    }

    /**
     * filter out threads apply to be ignored
     * 
     * @param target
     */
    void filterIgnoredThreads(ProcessUsageInfo target) {
        // With no ignore list configured, every thread is kept.
        String[] ignoreNames = manager.configure.monitorBackgroundCpuIgnoreThreads;
        if (ignoreNames == null || ignoreNames.length == 0) {
            return;
        }

        Iterator lastT = target.threadUsageInfos.iterator();
        while (lastT.hasNext()) {
            ThreadUsageInfo lastThreadUsage = (ThreadUsageInfo) lastT.next();

            for (String ignoreName : ignoreNames) {
                if (TextUtils.equals(lastThreadUsage.name, ignoreName)) {
                    // Removing through the iterator avoids ConcurrentModificationException. The
                    // break stops after the first matching name.
                    lastT.remove();
                    LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                            "Ignore thread, name: " + ignoreName);
                    break;
                }
            }
        }
    }

    /**
     * compare two sample process usage and remove threads which don't have high cpu usage
     * 
     * @param lastProcess last sample
     * @param curProcess current sample
     */
    final void filterHighCpuThreads(ProcessUsageInfo lastProcess, ProcessUsageInfo curProcess) {
        boolean hasHighCpuUsage = false;
        float rate = Float.MIN_VALUE;

        Iterator iterator = curProcess.threadUsageInfos.iterator();
        //each thread in process
        while (iterator.hasNext()) {
            ThreadUsageInfo curThreadUsage = (ThreadUsageInfo) iterator.next();

            // A thread with no match in the previous sample stays false and is removed, because no
            // rate can be computed from one sample.
            hasHighCpuUsage = false;
            Iterator lastIterator = lastProcess.threadUsageInfos.iterator();
            while (lastIterator.hasNext()) {
                ThreadUsageInfo lastThreadUsage = (ThreadUsageInfo) lastIterator.next();
                //compare thread, same by pid and pPid
                if (lastThreadUsage.pid.equals(curThreadUsage.pid) && lastThreadUsage.pPid.equals(curThreadUsage.pPid)) {
                    hasHighCpuUsage = true;
                    //get rate by two continuous time point, larger is high
                    rate = (curThreadUsage.cpuUsageInfo.getTotalCpuTime() - lastThreadUsage.cpuUsageInfo.getTotalCpuTime()) * 100.0f
                            / (curThreadUsage.cpuUsageInfo.deviceTotalTimeSlice - lastThreadUsage.cpuUsageInfo.deviceTotalTimeSlice);
                    if (rate >= manager.configure.monitorBgHighCpuOccupancyRateForThread) {
                        LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
                                "Found high occupancy thread(" + curThreadUsage.name
                                        + "), rate: " + rate + " >= " + manager.configure.monitorBgHighCpuOccupancyRateForThread);
                    } else {
                        hasHighCpuUsage = false;
                    }
                    break;
                }
            }

            if (!hasHighCpuUsage) {
                iterator.remove();
            }
        }

    }

    /**
     * whether run in worker thread
     * 
     * @return
     */
    final boolean isWorkerThread() {
        boolean isCurThread = false;
        // All sampling state is read and written without locks, so it may only be used on the
        // manager handler's looper thread.
        if (Thread.currentThread() == manager.getHandler().getLooper().getThread()) {
            isCurThread = true;
        }

        return isCurThread;
    }

    /**
     * app enter background event, schedule task {@link BackgroundCpuUsageWorker#captureRunnable}
     */
    private void onEnterBackground() {
        LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker", "Process background event");

        inBackground = true;
        // Removing first keeps at most one pending capture when background events repeat.
        manager.getHandler().removeCallbacks(captureRunnable);
        //delay execute task which is capture cpu usage of process and thread, after half of capture time gap
        manager.getHandler().postDelayed(captureRunnable, manager.configure.monitorBackgroundCpuTimeGap / 2);
    }

    @Override
    public final void onTraceEvent(int traceEvent) {
        if (stopped) {
            LoggerFactory.getTraceLogger().debug("BackgroundCpuUsageWorker",
                    "Trace event but has been stopped.");
            return;
        }

        try {
	        switch (traceEvent){
		        //APP foreground
	        	case 0:
	            	LoggerFactory.getTraceLogger().info("BackgroundCpuUsageWorker",
	                    "Process foreground event");
	            	// A capture already posted to the helper's handler is not cancelled here.
	            	// CpuCaptureRunnable rechecks this flag instead.
	            	inBackground = false;
	            	manager.getHandler().removeCallbacks(captureRunnable);
	            	break;
	            // APP background
	        	case 1:
	        		onEnterBackground();
	            	break;
	        	case 2:
	        		// Removing before posting keeps at most one queued tick.
	        		manager.getHandler().removeCallbacks(tickRunnable);
	                manager.getHandler().post(tickRunnable);
	            	break;
	            default :
	            	break;
	        }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("BackgroundCpuUsageWorker",
                    "Trace event error", t);
        }
    }

    /**
     * start worker and process background event when manager's flush time gap is 2
     */
    @Override
    public final void start() {
        super.start();

        // A flushTimeGap of 2 is handled like a background event, so a capture is scheduled as
        // soon as the worker starts.
        switch (manager.flushTimeGap) {
            case 2:
                onEnterBackground();
                break;
            default:
                break;
        }
    }

    @Override
    public final void stop() {
        super.stop();

        // Only runnables on the manager handler are cancelled. A sample already posted to the
        // helper's handler still reaches the callback.
        manager.getHandler().removeCallbacks(tickRunnable);
        manager.getHandler().removeCallbacks(captureRunnable);
    }

    /**
     * inner runnable which captures cpu usage
     */
    final Runnable captureRunnable = new CpuCaptureRunnable(this);
        

    /**
     * inner runnable which runs on trace event 2
     */
    private final Runnable tickRunnable = new CpuTickRunnable(this);
}
