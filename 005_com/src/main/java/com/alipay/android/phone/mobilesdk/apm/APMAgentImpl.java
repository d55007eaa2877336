/*
 * Runs the app's performance monitoring. Construction registers a screen-off receiver, schedules a
 * traffic tracker on APMTimer (plus a CPU tracker in dev and test builds) and may start
 * strict-mode detection. Usage queries go to APMInnerService, which is bound lazily and cached in
 * apmInnerService. onServiceConnected fills that field and wakes the waiting query, while
 * disconnect and onServiceDisconnected clear it. The start and stop methods switch the ANR, memory
 * and smoothness monitors on and off, and ScreenOffReceiver calls back into stopAnrWatch and
 * stopMemoryWatch when the screen turns off.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.alipay.android.phone.mobilesdk.apm.anr.ANRWatchDog;
import com.alipay.android.phone.mobilesdk.apm.api.APMAgent;
import com.alipay.android.phone.mobilesdk.apm.cpu.CpuTrackerTask;
import com.alipay.android.phone.mobilesdk.apm.memory.MemoryMonitor;
import com.alipay.android.phone.mobilesdk.apm.service.APMInnerService;
import com.alipay.android.phone.mobilesdk.apm.service.IAPMInnerService;
import com.alipay.android.phone.mobilesdk.apm.smoothness.ChoreographerProcessor;
import com.alipay.android.phone.mobilesdk.apm.smoothness.LooperMonitor;
import com.alipay.android.phone.mobilesdk.apm.strictmode.StrictModeDetector;
import com.alipay.android.phone.mobilesdk.apm.traffic.TrafficAbuseTrackerTask;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.apm.util.APMUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;
import android.os.Build.VERSION_CODES;

public class APMAgentImpl implements ServiceConnection, APMAgent {
    private ANRWatchDog anrWatchDog;
    private IAPMInnerService apmInnerService;
    private Context context;

    public APMAgentImpl(Context context) {
        this.context = context;
        // APMUtil.application is set only when an Application itself is passed; any other context
        // leaves it untouched.
        APMUtil.init(context);
        if (context instanceof Application) {
            APMUtil.application = (Application) context;
        }
        // If the receiver cannot be registered, both smoothness monitors get enabled set to false,
        // because the screen-off stop that the receiver performs would be missing.
        try {
            ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            context.registerReceiver(screenOffReceiver, intentFilter);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "registerScreenOffBroadcastReceiver failed", e);
            // ChoreographerProcessor is touched only on API 16 (Jelly Bean) and above, both here
            // and in every other use in these files.
            if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
                ChoreographerProcessor.getInstance(context.getApplicationContext()).enabled = false;
            }
            LooperMonitor.getInstance().enabled = false;
        }
        // CPU tracking is scheduled only for the release types "dev" and "test". Any other value,
        // including null, skips it.
        if ("dev".equals(LoggerFactory.getLogContext().getReleaseType()) || "test".equals(LoggerFactory.getLogContext().getReleaseType())) {
            // TimeUnit turns 10 s and 16 s into 10 000 and 16 000 ms for APMTimer.
            APMTimer.getInstance().schedule(new CpuTrackerTask(), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(16));
        }
        // Traffic tracking is scheduled for every release type, with 10 000 ms and 30 min = 1 800
        // 000 ms.
        APMTimer.getInstance().schedule(new TrafficAbuseTrackerTask(context), TimeUnit.SECONDS.toMillis(10), TimeUnit.MINUTES.toMillis(30));
        if (APMUtil.isStrictModeEnabled()) {
            StrictModeDetector.getInstance().start();
        }
    }

    /**
     * Returns the cached binder, or binds and waits for it. The lock on this lets only one caller
     * bind at a time. The wait uses the class monitor that onServiceConnected notifies and lasts
     * at most 3000 ms; an interrupt is only logged. The field is then read as it stands, so the
     * result is null if no connection arrived in time.
     */
    private IAPMInnerService getInnerService() {
        IAPMInnerService service;
        synchronized (this) {
            if (this.apmInnerService != null) {
                service = this.apmInnerService;
            } else {
                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // running. A false result means binding failed, and null is returned at once.
                boolean bindService = this.context.bindService(new Intent(this.context, APMInnerService.class), this, 1);
                if (!bindService) {
                    LoggerFactory.getTraceLogger().error(TAG, "bind IAPMInnerService fail");
                    service = null;
                } else {
                    // wait up to 3 seconds for onServiceConnected to deliver the binder
                    synchronized (APMAgentImpl.class) {
                        try {
                            APMAgentImpl.class.wait(3000);
                        } catch (InterruptedException e) {
                            LoggerFactory.getTraceLogger().error(TAG, e);
                        }
                    }
                    service = this.apmInnerService;
                }
            }
        }
        return service;
    }

    /**
     * Unbinds and drops the cached binder, so the next query binds again. unbindService throws
     * IllegalArgumentException if nothing is currently bound.
     */
    public void disconnect() {
        LoggerFactory.getTraceLogger().error(TAG, "disconnect");
        if (this.context != null) {
            this.context.unbindService(this);
        }
        this.apmInnerService = null;
    }

    public void noteMemoryLeak(List<String> list) {
        MemoryMonitor.getInstance();
        MemoryMonitor.noteMemoryLeak(list);
    }

    /**
     * Every obtain method follows this pattern. It returns null when no service can be bound;
     * otherwise the second getInnerService call finds the binder the first call cached. Any
     * failure of the remote call, such as a dead binder, is logged and yields null.
     */
    public Bundle obtainFluencyUsage() {
        LoggerFactory.getTraceLogger().info(TAG, "obtainFluencyUsage");
        if (getInnerService() == null) {
            return null;
        }
        try {
            return getInnerService().obtainFluencyUsage();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    public Bundle obtainMemoryUsage() {
        LoggerFactory.getTraceLogger().info(TAG, "obtainMemoryUsage");
        if (getInnerService() == null) {
            return null;
        }
        try {
            return getInnerService().obtainMemoryUsage();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    /**
     * Returns a String rather than a Bundle, but handles failures in the same way.
     */
    public String obtainStorageStructure() {
        LoggerFactory.getTraceLogger().info(TAG, "obtainStorageStructure");
        if (getInnerService() == null) {
            return null;
        }
        try {
            return getInnerService().obtainStorageStructure();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    public Bundle obtainStorageUsage() {
        LoggerFactory.getTraceLogger().info(TAG, "obtainStorageUsage");
        if (getInnerService() == null) {
            return null;
        }
        try {
            return getInnerService().obtainStorageUsage();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    /**
     * Android delivers this callback on the main thread. The field is set before notifyAll, so a
     * query woken from its wait reads the new binder.
     */
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        LoggerFactory.getTraceLogger().error(TAG, "onServiceConnected");
        this.apmInnerService = IAPMInnerService.Stub.asInterface(iBinder);
        synchronized (APMAgentImpl.class) {
            APMAgentImpl.class.notifyAll();
        }
    }

    /**
     * Clearing the field sends the next query through the bind path again.
     */
    public void onServiceDisconnected(ComponentName componentName) {
        LoggerFactory.getTraceLogger().error(TAG, "onServiceDisconnected");
        this.apmInnerService = null;
    }

    /**
     * A second call while a watchdog exists does nothing. The watchdog runs at once and then every
     * 5000 ms. The lock on this pairs with stopAnrWatch, which ScreenOffReceiver calls from the
     * main thread.
     */
    public void startAnrWatch() {
        synchronized (this) {
            if (this.anrWatchDog == null) {
                this.anrWatchDog = new ANRWatchDog(this.context);
                APMTimer.getInstance().schedule(this.anrWatchDog, 0, TimeUnit.SECONDS.toMillis(5));
            }
        }
    }

    public void startMemoryWatch() {
        MemoryMonitor.getInstance().start();
    }

    /**
     * Choreographer-based tracking needs API 16 or above, while the looper monitor watches the
     * main looper on every version.
     */
    public void startSmoothnessWatch(String str) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            ChoreographerProcessor.getInstance(this.context).start();
        }
        LooperMonitor.getInstance().start(Looper.getMainLooper());
    }

    /**
     * Cancels and forgets the watchdog so that startAnrWatch builds a fresh one; does nothing if
     * none is running.
     */
    public void stopAnrWatch() {
        synchronized (this) {
            if (this.anrWatchDog != null) {
                APMTimer.getInstance().cancel(this.anrWatchDog);
                this.anrWatchDog = null;
            }
        }
    }

    public void stopMemoryWatch() {
        MemoryMonitor.getInstance().stop();
    }

    /**
     * Unlike the screen-off path, this also resets the Choreographer processor after stopping it.
     */
    public void stopSmoothnessWatch() {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            ChoreographerProcessor.getInstance(this.context).stop();
            ChoreographerProcessor.getInstance(this.context).reset();
        }
        LooperMonitor.getInstance().stop(Looper.getMainLooper());
    }
}
