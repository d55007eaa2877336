package com.alipay.android.phone.mobilesdk.monitor.health.worker;

/**
 * all worker must implement this interface
 *
 */
public interface IHealthWorker {        

    /**
     * trace app health events
     * 
     * @param traceEvent
     */
    void onTraceEvent(int traceEvent);
    
    /**
     * whether work has been stopped
     * 
     * @return
     */
    boolean isStopped();
    
    /**
     * start health worker
     */
    void start();
    
    /**
     * stop health worker
     */
    void stop();
}
