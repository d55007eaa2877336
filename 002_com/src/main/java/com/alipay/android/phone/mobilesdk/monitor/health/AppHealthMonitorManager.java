/*
 * Singleton that owns the health workers, the subscribers and a broadcast receiver for tick and
 * flush actions. init must run first: it stores the Handler and builds the worker map with the
 * background-CPU worker under key 1 and the process-alive worker under key 2. The trace methods
 * depend on that map. startTrace starts one worker and, when tracing is off, registers the
 * receiver on the Handler's thread. stopTrace stops one worker and unregisters the receiver once
 * every worker is stopped. trackEventByBroadcast sends package-scoped tick or flush broadcasts
 * only while the receiver is registered. traceEvent forwards an event to running workers, and
 * notifySubscribers to subscribers whose mask covers it.
 */
package com.alipay.android.phone.mobilesdk.monitor.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.health.util.HealthProcessEventReceiver;
import com.alipay.android.phone.mobilesdk.monitor.health.worker.BackgroundCpuUsageWorker;
import com.alipay.android.phone.mobilesdk.monitor.health.worker.BackgroundProcessAliveWorker;
import com.alipay.android.phone.mobilesdk.monitor.health.worker.IHealthWorker;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <pre>
 * Manager for AppHealthMonitor workers, event receiver and subscribers.
 * </pre>
 */
public class AppHealthMonitorManager {

    /**
     * Keys of the worker map built in init. startTrace and stopTrace reject a null value or any
     * type without an entry in that map.
     */
    public static final Integer backgroundCpuWorkerType = 1;
    public static final Integer processAliveWorkerType = 2;
    
    /**
     * A CopyOnWriteArrayList, so notifySubscribers walks a snapshot and the list may change
     * meanwhile without ConcurrentModificationException. Each element is cast to Subscriber when
     * notified.
     */
    public List subscribers;
    
    /**
     * volatile so the double-checked getInstance hands other threads a fully constructed object.
     */
    private static volatile AppHealthMonitorManager instance;
    private BroadcastReceiver eventReceiver;
    /**
     * Starts at 1 and is replaced by the value passed to init.
     */
    public int flushTimeGap;
    private Map workers;
    /**
     * Thread on which the event receiver is run. getHandler throws until init has set it.
     */
    private Handler handler;
    /**
     * True while the receiver is registered. It is volatile because trackEventByBroadcast reads it
     * without the lock, while startTrace and stopTrace change it under the lock.
     */
    private volatile boolean traceStarted;
    
    public AppHealthMonitorConfigure configure;

    private AppHealthMonitorManager() {
        
        this.traceStarted = false;
        this.flushTimeGap = 1;
        this.subscribers = new CopyOnWriteArrayList();
        this.configure = new AppHealthMonitorConfigure();
    }

    public static AppHealthMonitorManager getInstance() {
        
        if (instance == null) {
            synchronized (AppHealthMonitorManager.class) {
                
                if (instance == null) {
                    
                    instance = new AppHealthMonitorManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * setPackage limits delivery to receivers in this app's package. The trigger travels in the
     * source extra.
     */
    private static void sendTrackBroadcast(Context context, String action, String trigger) {
        
        Intent i2 = new Intent(action);
        i2.putExtra("source", trigger);
        i2.setPackage(context.getPackageName());
        context.sendBroadcast(i2);
    }
    
    /**
     * unregister the event receiver once every worker has stopped
     */
    private void unregisterReceiverIfIdle() {
        
        // There is nothing to unregister unless startTrace registered the receiver.
        if (!this.traceStarted) {
            return;
        }
        
        // Any worker still running keeps the receiver. For example, stopping the CPU worker while
        // the process-alive worker runs returns here with hasStopped false.
        boolean hasStopped = true;
        final Iterator<IHealthWorker> iterator = this.workers.values().iterator();
        while (iterator.hasNext()) {
            
            IHealthWorker worker = iterator.next();
            if (!worker.isStopped()) {
                
                hasStopped = false;
                break;
            }
        }
        
        if (!hasStopped) {
            return;
        }
        
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        if (this.eventReceiver != null) {
            
            context.unregisterReceiver(this.eventReceiver);
        }
        // Clearing both fields lets the next startTrace register a fresh receiver.
        this.eventReceiver = null;
        this.traceStarted = false;
        LoggerFactory.getTraceLogger().info(
            "AppHealthMonitorManager", "unregister process event receiver.");
    }
    
    /**
     * trace event by asking the running workers to handle
     * @param eventType event type<br/>
     */
    public final void traceEvent(int eventType) {
        
        // One try covers the whole loop, so a worker that throws also skips every worker after it
        // for this event.
        try {
            
            LoggerFactory.getTraceLogger().debug(
                "AppHealthMonitorManager", "trace event, eventType: "+eventType);
            
            final Iterator<IHealthWorker> iterator = this.workers.values().iterator();
            while (iterator.hasNext()) {
                
                final IHealthWorker worker = iterator.next();
                if (!worker.isStopped()) {
                    
                    worker.onTraceEvent(eventType);
                }
            }
        } catch (Throwable e) {
            
            LoggerFactory.getTraceLogger().error(
                "AppHealthMonitorManager", "trace event error", e);
        }
    }
    
    /**
     * notify to subscribers if has
     * @param eventType event type<br/>
     * @param content event object<br/>
     */
    public final void notifySubscribers(int eventType, Object content) {
        
        // Subscribers are visited in list order; a subscriber appears once per time it was added.
        final Iterator iterator = this.subscribers.iterator();
        while (iterator.hasNext()) {
            
            final AppHealthMonitorManager.Subscriber subscriber = (AppHealthMonitorManager.Subscriber) iterator.next();
            // Each subscriber has its own try, so one failing subscriber does not stop the rest.
            try {
                // Every bit of eventType must be set in the mask. With mask 6, events 2, 4 and 6
                // are delivered, but 1 (6&1=0) and 3 (6&3=2) are not.
                if ((subscriber.getEventMask() & eventType) == eventType) {
                    
                    subscriber.onNotify(eventType, content);
                }
            } catch (Throwable e) {
                
                LoggerFactory.getTraceLogger().error(
                    "AppHealthMonitorManager", "notify subscriber error", e);
            }
        }
    }
    
    /**
     * trace event by broadcast
     * @param event event type, 2 for tick and 3 for flush<br/>
     * @param trigger where event is from<br/>
     */
    public final void trackEventByBroadcast(int event, String trigger) {
        
        // Before any worker has started, or after all have stopped, nothing is sent.
        if (!this.traceStarted) {
            
            return;
        }
        // Null or empty triggers are replaced, so the source extra always holds text.
        if (TextUtils.isEmpty(trigger)) {
            
            trigger = "Unknown";
        }
        try {
            
            LoggerFactory.getTraceLogger().info(
                "AppHealthMonitorManager", "track event by broadcast, event: "+event+", source: "+trigger);
            
            Context context = LoggerFactory.getLogContext().getApplicationContext();
            // Only 2 and 3 map to actions. Any other event is logged here and then dropped.
            if (event == 2) {
                
                sendTrackBroadcast(context, context.getPackageName() + ".health.ACTION_TICK", trigger);
            } else if (event == 3) {
                
                sendTrackBroadcast(context, context.getPackageName() + ".health.ACTION_FLUSH", trigger);
            }
        } catch (Throwable e) {
            
            LoggerFactory.getTraceLogger().error(
                "AppHealthMonitorManager", "track event by broadcast error", e);
        }
    }

    /**
     * Init methods, configure the Handler<br/>
     * @param mHandler handler for the monitor logic
     * @param flushTimeGap the flush time gap<br/>
     */
    public final void init(Handler mHandler, int flushTimeGap) {
        
        synchronized(this) {
            
            // Calling init again only warns. It then replaces the Handler and the worker map with
            // new worker objects.
            if (this.handler != null) {
                
                LoggerFactory.getTraceLogger().warn(
                    "AppHealthMonitorManager", "AppHealthMonitorManager has been init before!");
            }
            this.handler = mHandler;
            this.flushTimeGap = flushTimeGap;
            final Map _workers = new HashMap(2);
            _workers.put(backgroundCpuWorkerType, new BackgroundCpuUsageWorker(this));
            _workers.put(processAliveWorkerType, new BackgroundProcessAliveWorker(this));
            // The view forbids changes, so the worker set stays as built here until the next init.
            this.workers = Collections.unmodifiableMap(_workers);
        }
    }
    
    /**
     * Start the health trace<br/>
     * 
     * @param workerType worker type to trace
     */
    public final void startTrace(Integer workerType) {
        
        synchronized(this) {
            
            try {
                
                LoggerFactory.getTraceLogger().debug(
                    "AppHealthMonitorManager", "start trace, workerType = "+workerType);
                
                // A null or unknown type, such as 3, is logged as an error and ignored.
                if (workerType == null || !this.workers.containsKey(workerType)) {
                    
                    LoggerFactory.getTraceLogger().error(
                        "AppHealthMonitorManager", "start trace error because of absent required worker, workerType = "+workerType);
                    return;
                }
                
                final IHealthWorker worker = (IHealthWorker) this.workers.get(workerType);
                // Starting a worker that is already running does nothing.
                if (!worker.isStopped()) {
                    
                    LoggerFactory.getTraceLogger().verbose(
                        "AppHealthMonitorManager", "this worker has been started, workerType = "+workerType);
                    return;
                }
                
                worker.start();
                // Only a start made while tracing is off registers the receiver, running it on
                // this.handler's thread. traceStarted is set only after registerReceiver returns,
                // so a failed registration leaves tracing off.
                if (!this.traceStarted) {
                    
                    Context context = LoggerFactory.getLogContext().getApplicationContext();
                    final String packageName = context.getPackageName();
                    final IntentFilter filter = new IntentFilter();
                    filter.addAction(packageName + ".health.ACTION_TICK");
                    filter.addAction(packageName + ".health.ACTION_FLUSH");
                    this.eventReceiver = new HealthProcessEventReceiver(this);
                    context.registerReceiver(this.eventReceiver, filter, null, this.handler);
                    
                    this.traceStarted = true;
                    LoggerFactory.getTraceLogger().info(
                        "AppHealthMonitorManager", "register process event receiver.");
                }
            } catch (Throwable e) {
                
                LoggerFactory.getTraceLogger().error(
                    "AppHealthMonitorManager", "start trace error", e);
            }
        }
    }
    
    /**
     * Throws IllegalStateException until init has supplied a Handler.
     */
    public final Handler getHandler() {
        
        if (this.handler == null) {
            
            throw new IllegalStateException("AppHealthMonitorManager must be init first!");
        }
        return handler;
    }
    
    /**
     * Stop the health trace<br/>
     * 
     * @param workerType worker type to stop trace
     */
    public final void stopTrace(Integer workerType) {
        
        synchronized(this) {
            
            try {
                
                LoggerFactory.getTraceLogger().debug("AppHealthMonitorManager", "stop trace");
                
                if (workerType == null || !this.workers.containsKey(workerType)) {
                    
                    LoggerFactory.getTraceLogger().error(
                        "AppHealthMonitorManager", "stop trace error because of absent required worker, workerType = "+workerType);
                    return;
                }
                
                final IHealthWorker worker = (IHealthWorker) this.workers.get(workerType);
                // Stopping an already stopped worker does nothing and leaves the receiver as it
                // is.
                if (worker.isStopped()) {
                    
                    LoggerFactory.getTraceLogger().verbose(
                        "AppHealthMonitorManager", "this worker has been stopped, workerType = "+workerType);
                    return;
                }
                
                worker.stop();
                // The receiver is removed only when this was the last running worker.
                this.unregisterReceiverIfIdle();
            } catch (Throwable e) {
                
                LoggerFactory.getTraceLogger().error(
                    "AppHealthMonitorManager", "stop trace error", e);
            }
        }
    }

    /**
     * Contract for the elements of subscribers. notifySubscribers casts each element to this type
     * and calls onNotify only for events whose bits are all in getEventMask.
     */
    public interface Subscriber {

        /**
         * @return mask of the events this subscriber receives<br/>
         */
        int getEventMask();

        /**
         * receive new data<br/>
         * @param eventType event type<br/>
         * @param content event object<br/>
         */
        void onNotify(int eventType, Object content);
    }
}
