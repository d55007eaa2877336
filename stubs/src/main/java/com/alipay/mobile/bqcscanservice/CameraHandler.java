/*
 * Stand-in for the camera scan service of the scan SDK (the BQC camera and frame-recognition
 * engine, native code of its maker that the build cannot have). Only the members the project
 * calls. The engine is not there: no camera opens, so opening one reports a CameraOpenError
 * through the callback, no camera or camera parameter is handed out and the torch stays off.
 */
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public class CameraHandler {

    /** How long the camera init ran, in ms; the scan screen sets -2 when it is destroyed. */
    public long mInitRunDuringTime = -1;

    private BQCScanCallback callback;

    public void init(Context context, BQCScanCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, BQCScanCallback callback, int cameraMode) {
        this.callback = callback;
    }

    public void openCamera() {
        if (callback != null) {
            callback.onError(new BQCScanError(BQCScanError.ErrorType.CameraOpenError, "camera engine not available"));
        }
    }

    public void configAndOpenCamera(Context context, Map params) {
        openCamera();
    }

    public void onSurfaceViewAvailable() {
    }

    public void configAndOpenCamera(Map params) {
        openCamera();
    }

    private Handler cameraThread;

    /** Runs the task on the camera thread (here a plain worker thread, as there is no camera). */
    public synchronized void post(Runnable runnable, boolean checkCamera) {
        if (cameraThread == null) {
            HandlerThread thread = new HandlerThread("CameraHandler");
            thread.start();
            cameraThread = new Handler(thread.getLooper());
        }
        cameraThread.post(runnable);
    }

    public synchronized void removeCallbacks(Runnable runnable) {
        if (cameraThread != null) {
            cameraThread.removeCallbacks(runnable);
        }
    }

    public void closeCamera() {
    }

    public void closeCamera(Context context, boolean removeTask) {
    }

    public void release(long postCode) {
    }

    public void release(Context context, long postCode) {
    }

    public void releaseDeeply() {
        callback = null;
    }
}
