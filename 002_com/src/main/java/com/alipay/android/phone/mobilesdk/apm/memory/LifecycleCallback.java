package com.alipay.android.phone.mobilesdk.apm.memory;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Counts activity creates and destroys for the leak check, and keeps a weak reference to each
 * destroyed activity so the monitor can tell which were collected.
 */
final class LifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The entity map exists only while detection runs; with none, nothing is counted.
        Map entities = MemoryMonitor.getInstance().getDetectedEntities();
        if (entities == null) {
            return;
        }
        synchronized (entities) {
            String name = activity.getClass().getName();
            DetectedEntity entity = (DetectedEntity) entities.get(name);
            if (entity == null) {
                entity = new DetectedEntity(name);
                entities.put(name, entity);
            }
            entity.createCount++;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MemoryMonitor monitor = MemoryMonitor.getInstance();
        Map entities = monitor.getDetectedEntities();
        if (entities != null) {
            synchronized (entities) {
                DetectedEntity entity = (DetectedEntity) entities.get(activity.getClass().getName());
                if (entity != null) {
                    entity.destroyCount++;
                }
            }
        }
        // Keyed by class name and identity hash, so two instances of one class stay apart.
        Map destroyed = monitor.getActivityDestroyEntities();
        if (destroyed != null) {
            destroyed.put(activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity)),
                    new WeakReference(activity));
        }
    }
}
