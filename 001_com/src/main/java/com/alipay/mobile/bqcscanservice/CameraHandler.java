package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.alipay.camera.AutoFocusManager;
import com.alipay.camera.CameraConfigurationManager;
import com.alipay.camera.util.CameraConfigurationUtils;

import java.util.Map;

/**
 * The camera of the scan service: opens, configures and closes the device camera on its own
 * thread, shows the preview on the display the service gives it, hands the preview frames to the
 * service, and tells the scan screen each step through its BQCScanCallback.
 */
public class CameraHandler {
    private static final String TAG = "CameraHandler";

    /** How long the camera init ran, in ms; the scan screen sets -2 when it is destroyed. */
    public long mInitRunDuringTime = -1;

    private Context context;
    private volatile BQCScanCallback callback;
    /** 1 is the front camera, anything else the back one. */
    private int cameraMode;
    private Map configParams;

    private HandlerThread thread;
    private Handler cameraThread;

    private volatile Camera camera;
    private volatile Camera.Size previewSize;
    private volatile int previewFormat = -1;
    private volatile int displayOrientation = -1;
    private volatile long frameGap = -1;
    private long lastFrameTime;
    private long postCode;
    private boolean previewing;
    private boolean frameShown;
    private boolean frameRecognized;
    private AutoFocusManager autoFocusManager;

    private volatile SurfaceTexture displayTexture;
    private volatile SurfaceHolder displayHolder;
    private volatile Camera.PreviewCallback frameListener;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera frameCamera) {
            long now = SystemClock.elapsedRealtime();
            if (lastFrameTime > 0) {
                frameGap = now - lastFrameTime;
            }
            lastFrameTime = now;
            BQCScanCallback cb = callback;
            if (!frameShown) {
                frameShown = true;
                if (cb != null) {
                    cb.onPreviewFrameShow();
                }
            }
            Camera.PreviewCallback listener = frameListener;
            if (listener != null) {
                listener.onPreviewFrame(data, frameCamera);
            }
        }
    };

    public void init(Context context, BQCScanCallback callback) {
        init(context, callback, 0);
    }

    public void init(Context context, BQCScanCallback callback, int cameraMode) {
        this.context = context;
        this.callback = callback;
        this.cameraMode = cameraMode;
    }

    public void openCamera() {
        post(new Runnable() {
            @Override
            public void run() {
                doOpen();
            }
        }, false);
    }

    /**
     * params may hold "key_compatible_rotation" (the preview rotation in degrees).
     */
    public void configAndOpenCamera(Context context, Map params) {
        if (context != null) {
            this.context = context;
        }
        configAndOpenCamera(params);
    }

    /**
     * The display is there: the preview starts on it once the camera is open.
     */
    public void onSurfaceViewAvailable() {
        post(new Runnable() {
            @Override
            public void run() {
                startPreview();
            }
        }, true);
    }

    public void configAndOpenCamera(Map params) {
        this.configParams = params;
        openCamera();
    }

    /** Runs the task on the camera thread; with checkCamera, only while a camera is open. */
    public synchronized void post(final Runnable runnable, boolean checkCamera) {
        if (cameraThread == null) {
            thread = new HandlerThread(TAG);
            thread.start();
            cameraThread = new Handler(thread.getLooper());
        }
        if (!checkCamera) {
            cameraThread.post(runnable);
            return;
        }
        cameraThread.post(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    runnable.run();
                }
            }
        });
    }

    public synchronized void removeCallbacks(Runnable runnable) {
        if (cameraThread != null) {
            cameraThread.removeCallbacks(runnable);
        }
    }

    public void closeCamera() {
        post(new Runnable() {
            @Override
            public void run() {
                doClose();
            }
        }, false);
    }

    /** With removeTask, the camera tasks still waiting are dropped first. */
    public void closeCamera(Context context, boolean removeTask) {
        if (removeTask) {
            synchronized (this) {
                if (cameraThread != null) {
                    cameraThread.removeCallbacksAndMessages(null);
                }
            }
        }
        closeCamera();
    }

    /**
     * Lets go of the camera opened under postCode (the code onParametersSetted gave) and of its
     * display; a code of an earlier opening does nothing.
     */
    public void release(final long postCode) {
        post(new Runnable() {
            @Override
            public void run() {
                if (postCode != CameraHandler.this.postCode) {
                    return;
                }
                doClose();
                displayTexture = null;
                displayHolder = null;
            }
        }, false);
    }

    public void release(Context context, long postCode) {
        release(postCode);
    }

    /** Closes the camera, ends the camera thread and forgets the screen. */
    public void releaseDeeply() {
        callback = null;
        post(new Runnable() {
            @Override
            public void run() {
                doClose();
                displayTexture = null;
                displayHolder = null;
                frameListener = null;
            }
        }, false);
        synchronized (this) {
            if (thread != null) {
                thread.quitSafely();
                thread = null;
                cameraThread = null;
            }
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public Context getContext() {
        return context;
    }

    /** The preview frame size, null while no camera is configured. */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public int getPreviewFormat() {
        return previewFormat;
    }

    /** The rotation of the preview on the screen in degrees, -1 while no camera is configured. */
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /** Milliseconds between the last two preview frames, -1 before the second frame. */
    public long getFrameGap() {
        return frameGap;
    }

    /** The preview goes to this texture (a texture view's, or one the screen made). */
    public void setDisplayTexture(SurfaceTexture texture) {
        displayTexture = texture;
        displayHolder = null;
    }

    /** The preview goes to this surface view's holder. */
    public void setDisplayHolder(SurfaceHolder holder) {
        displayHolder = holder;
        displayTexture = null;
    }

    /** Takes each preview frame after the handler has counted it. */
    public void setFrameListener(Camera.PreviewCallback listener) {
        frameListener = listener;
    }

    /** The display the service was given has become ready. */
    public void notifySurfaceAvailable() {
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onSurfaceAvaliable();
        }
    }

    public void notifyError(BQCScanError error) {
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onError(error);
        }
    }

    public void notifyEngineLoaded() {
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onEngineLoadSuccess();
        }
    }

    public void notifyScanEnabled() {
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onSetEnable();
        }
    }

    /** A frame went through the engine; the first that yields a code is told once an opening. */
    public void notifyFrameRecognized(boolean recognized, long costTime) {
        BQCScanCallback cb = callback;
        if (cb == null) {
            return;
        }
        cb.onCameraFrameRecognized(recognized, costTime);
        if (recognized && !frameRecognized) {
            frameRecognized = true;
            cb.onFirstFrameRecognized();
        }
    }

    /** Asks the camera to focus once, as after a new focus area. */
    public void focus() {
        post(new Runnable() {
            @Override
            public void run() {
                if (autoFocusManager != null) {
                    autoFocusManager.restart();
                    return;
                }
                try {
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera focusCamera) {
                            BQCScanCallback cb = callback;
                            if (cb != null) {
                                cb.onCameraManualFocusResult(success);
                            }
                        }
                    });
                } catch (RuntimeException e) {
                    Logger.w(TAG, "focus failed: ", e);
                }
            }
        }, true);
    }

    private void doOpen() {
        if (camera != null) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onPreOpenCamera();
        }
        int wanted = cameraMode == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                cameraId = i;
                break;
            }
        }
        Camera opened = null;
        try {
            if (cameraId >= 0) {
                opened = Camera.open(cameraId);
            }
        } catch (RuntimeException e) {
            Logger.e(TAG, "open camera failed: ", e);
        }
        if (opened == null) {
            notifyError(new BQCScanError(BQCScanError.ErrorType.CameraOpenError,
                    cameraId < 0 ? "no camera facing " + wanted : "camera " + cameraId + " can't be opened"));
            return;
        }
        camera = opened;
        frameShown = false;
        frameRecognized = false;
        lastFrameTime = 0;
        frameGap = -1;
        if (cb != null) {
            cb.onCameraOpened();
        }
        configure(opened, cameraId, info);
        postCode++;
        mInitRunDuringTime = SystemClock.elapsedRealtime() - start;
        cb = callback;
        if (cb != null) {
            cb.onParametersSetted(postCode);
        }
        if (displayTexture != null || displayHolder != null) {
            startPreview();
        }
    }

    private void configure(Camera opened, int cameraId, Camera.CameraInfo info) {
        Map params = configParams;
        Object rotation = params == null ? null : params.get(BQCCameraParam.KEY_COMPATIBLE_ROTATION);
        int degrees;
        if (rotation != null && TextUtils.isDigitsOnly(String.valueOf(rotation))) {
            degrees = Integer.parseInt(String.valueOf(rotation)) % 360;
        } else {
            degrees = previewRotation(info);
        }
        CameraConfigurationManager configManager = new CameraConfigurationManager(context, null, null, null);
        try {
            opened.setDisplayOrientation(degrees);
            Camera.Parameters parameters = configManager.initFromCameraParameters(opened);
            configManager.setDesiredCameraParameters(opened, parameters, cameraId);
            // The focus-model config's values are not known: continuous focus where the camera has it.
            CameraConfigurationUtils.setFocus(parameters, false);
            opened.setParameters(parameters);
        } catch (RuntimeException e) {
            Logger.w(TAG, "camera rejected parameters: ", e);
            BQCScanCallback cb = callback;
            if (cb != null) {
                cb.onCameraParametersSetFailed();
            }
        }
        displayOrientation = degrees;
        Camera.Parameters accepted = opened.getParameters();
        previewSize = accepted.getPreviewSize();
        previewFormat = accepted.getPreviewFormat();
        if (Camera.Parameters.FOCUS_MODE_AUTO.equals(accepted.getFocusMode())) {
            autoFocusManager = new AutoFocusManager(context, opened);
            Object interval = params == null ? null : params.get(BQCCameraParam.KEY_AUTO_FOCUS_INTERVAL);
            if (interval != null && TextUtils.isDigitsOnly(String.valueOf(interval))) {
                autoFocusManager.setAutoFocusInterval(Long.parseLong(String.valueOf(interval)));
            }
        }
    }

    /** The rotation that shows the camera's picture upright on the screen as it is turned now. */
    private int previewRotation(Camera.CameraInfo info) {
        int screen = 0;
        WindowManager windowManager = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    screen = 90;
                    break;
                case Surface.ROTATION_180:
                    screen = 180;
                    break;
                case Surface.ROTATION_270:
                    screen = 270;
                    break;
                default:
                    screen = 0;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + screen) % 360) % 360;
        }
        return (info.orientation - screen + 360) % 360;
    }

    private void startPreview() {
        Camera opened = camera;
        if (opened == null || previewing) {
            return;
        }
        SurfaceTexture texture = displayTexture;
        SurfaceHolder holder = displayHolder;
        if (texture == null && holder == null) {
            return;
        }
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onStartingPreview();
        }
        try {
            if (holder != null) {
                opened.setPreviewDisplay(holder);
            } else {
                opened.setPreviewTexture(texture);
            }
            opened.setPreviewCallback(previewCallback);
            opened.startPreview();
            previewing = true;
        } catch (Exception e) {
            Logger.e(TAG, "start preview failed: ", e);
            notifyError(new BQCScanError(BQCScanError.ErrorType.CameraPreviewError, String.valueOf(e.getMessage())));
            return;
        }
        if (cb != null) {
            cb.onSurfaceUpdated();
            cb.onParametersConfirmed();
            cb.onCameraReady();
        }
        if (autoFocusManager != null) {
            autoFocusManager.startAutoFocus();
        }
    }

    private void doClose() {
        Camera opened = camera;
        if (opened == null) {
            return;
        }
        camera = null;
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        try {
            opened.setPreviewCallback(null);
            if (previewing) {
                opened.stopPreview();
            }
        } catch (RuntimeException e) {
            Logger.w(TAG, "stop preview failed: ", e);
        }
        previewing = false;
        opened.release();
        previewSize = null;
        previewFormat = -1;
        BQCScanCallback cb = callback;
        if (cb != null) {
            cb.onCameraClose();
        }
    }
}
