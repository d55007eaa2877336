package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Drives the main looper monitor from the activity lifecycle: a resumed activity starts the
 * smoothness statistics under its class name, a paused one stops them. A created activity marks
 * the running frame dirty, so the cost of building the page is not taken for jank.
 */
final class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    final MainLooperMonitor monitor;

    ActivityLifecycleCallback(MainLooperMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.monitor.dirty = true;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    /**
     * The detect key is "Scene|AppId|AppType": the activity's class name, no app id and app type
     * "0" (not a tiny app).
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            this.monitor.startCal(activity.getClass().getName() + "||0");
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("MainLooperMonitor", "onActivityResumed", th);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            this.monitor.stopCal();
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("MainLooperMonitor", "onActivityPaused", th);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
