package com.alipay.android.phone.mobilesdk.monitor.health.worker;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;

/**
 * all app health worker must implement this
 *
 */
public abstract class AbsHealthWorker implements IHealthWorker {
    /** global health monitor manager */
    protected AppHealthMonitorManager manager;
    /** whether work has been stopped */
    volatile boolean stopped = true;
    
    /**
     * constructor
     * 
     * @param m
     */
    public AbsHealthWorker(AppHealthMonitorManager m) {
        this.manager = m;
    }

    /**
     * trace app statues
     * 
     * @param traceEvent
     */
    public void onTraceEvent(int traceEvent) {
    }

    /**
     * whether work has been stopped
     * 
     * @return True if health worker has stopped
     */
    public final boolean isStopped() {
        return stopped;
    }

    @Override
    public void start() {
        // Workers begin stopped. Subclasses check this flag before handling events or running
        // posted tasks, so their start() calls this before posting any work.
        this.stopped = false;
    }

    @Override
    public void stop() {
        this.stopped = true;
    }
}
