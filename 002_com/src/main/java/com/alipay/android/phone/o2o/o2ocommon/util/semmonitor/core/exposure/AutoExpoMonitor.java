/*
 * Provides a process-wide singleton that is created as soon as the class loads. Its constructor
 * starts a background HandlerThread, registers the activity lifecycle callbacks on the
 * application, and initializes ConfigMgr. Callers opt activities in and out through addToTrack and
 * removeToTrack. These key on the activity's class, so every instance of that class is tracked.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.monitor.track.spm.SpmLogCator;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AutoExpoMonitor {
    static final String TAG = AutoExpoMonitor.class.getSimpleName();
    /**
     * This stores Class objects, so adding one twice has no effect. The synchronizedSet wrapper
     * synchronizes each single add, remove or contains call.
     */
    Set trackedActivityClasses = Collections.synchronizedSet(new HashSet());
    /**
     * Eager creation runs the constructor on first access to this class. ConfigMgr.init creates a
     * no-argument Handler, which requires a Looper on that thread.
     */
    private static AutoExpoMonitor instance = new AutoExpoMonitor();
    private AutoExpoMonitor$ActivityLifecycleForTracker lifecycleCallbacks;
    private Handler threadHandler;

    private AutoExpoMonitor(){
        SpmLogCator.debug(TAG, "AutoExpoMonitor create");
        if(threadHandler==null){
            HandlerThread thread = new HandlerThread("ut_exposure");
            thread.start();
            // Handler bound to the "ut_exposure" background looper, which getThreadHandle exposes.
            threadHandler = new Handler(thread.getLooper());
        }
        Application app=AlipayApplication.getInstance().getApplicationContext();
        SpmLogCator.debug(TAG, "AutoExpoMonitor init");
        lifecycleCallbacks = new AutoExpoMonitor$ActivityLifecycleForTracker(this);
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        ConfigMgr.INSTANCE.init();

    }

    public boolean addToTrack(Activity activity){
        if(activity!=null){
            // Returns true only when this activity class was not already tracked.
            return trackedActivityClasses.add(activity.getClass());
        }
        return false;
    }

    public static AutoExpoMonitor getInstance() {
        return instance;
    }

    public Handler getThreadHandle() {
        return threadHandler;
    }

    public boolean removeToTrack(Activity activity){
        if(activity!=null){
            // Untracking stops future wrapping on resume and unwrapping on destroy for that class.
            return trackedActivityClasses.remove(activity.getClass());
        }
        return false;
    }

    public void unregisterActivityLifecycleCallbacks(Application application){
        if(lifecycleCallbacks!=null){
            // After this call no wrapping or unwrapping happens, though the tracked set is kept.
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
}
