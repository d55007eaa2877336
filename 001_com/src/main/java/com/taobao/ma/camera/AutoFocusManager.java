package com.taobao.ma.camera;

import android.hardware.Camera;
import android.os.AsyncTask;

import com.alipay.mobile.bqcscanservice.Logger;

/**
 * Keeps the camera focusing while scanning: starts a focus pass, and once it ends waits one
 * interval before the next. A watchdog task cancels a pass still running after one interval and
 * starts a fresh one.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final String TAG = "AutoFocusManager";

    /** Time between focus passes, and how long a pass may run, in ms. */
    long autoFocusInterval = 2000L;
    boolean focusing;
    final Camera camera;
    private AsyncTask<Object, Object, Object> watchdog;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
    }

    /** Starts a focus pass unless one is running. */
    synchronized void autoFocus() {
        if (focusing) {
            return;
        }
        try {
            camera.autoFocus(this);
            focusing = true;
            watchdog = new AutoFocusStopTask(this, (byte) 0);
            watchdog.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RuntimeException re) {
            Logger.e(TAG, "exception while starting autofocus ", re);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        focusing = false;
        updateFocusState(this);
        new AutoFocusStartTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static void clearFocusing(AutoFocusManager manager) {
        manager.focusing = false;
    }

    /** Drops the watchdog of the pass that has ended. */
    static void updateFocusState(AutoFocusManager manager) {
        if (manager.watchdog != null) {
            manager.watchdog.cancel(true);
            manager.watchdog = null;
        }
    }
}
