package com.alipay.mobile.bqcscanservice.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.android.phone.scancode.export.camera.ScanType;
import com.alipay.camera.CameraConfigurationManager;
import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.mascanengine.impl.MaScanEngineImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The camera scan service of the scan screens: it drives the camera through its CameraHandler
 * (camera API 1), shows the preview on the screen's view, and runs the preview frames inside the
 * scan region through the engine of the scan type, one frame at a time, while scanning is on.
 */
public class MPaasScanServiceImpl implements MPaasScanService {
    private static final String TAG = "MPaasScanServiceImpl";

    private static boolean sSetUp;

    private final CameraHandler cameraHandler = new CameraHandler();
    private final Map<String, BQCScanEngine.EngineCallback> engineCallbacks = new HashMap<String, BQCScanEngine.EngineCallback>();
    private final Map<String, Object> serviceParameters = new HashMap<String, Object>();
    private final Map<String, Object> engineParameters = new HashMap<String, Object>();
    /** One frame at a time; its thread ends when no frame came for a second. */
    private final ThreadPoolExecutor recognizer = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    private final CameraConfigurationManager torch = new CameraConfigurationManager(null, null, null, null);

    private AlipayBqcLogger logger = new AlipayBqcLogger();
    private boolean firstSetup;
    private volatile BQCScanEngine engine;
    private volatile boolean scanEnable;
    private volatile boolean recognizing;
    private volatile Rect scanRegion;

    private final Camera.PreviewCallback frameListener = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            BQCScanEngine current = engine;
            Camera.Size size = cameraHandler.getPreviewSize();
            if (!scanEnable || recognizing || current == null || data == null || size == null) {
                return;
            }
            recognizing = true;
            FrameTask task = new FrameTask(current);
            task.setData(data, camera, size, cameraHandler.getPreviewFormat());
            recognizer.execute(task);
        }
    };

    /** Runs one frame through the engine and hands its result back to it. */
    private final class FrameTask extends BQCScanTask {
        private final BQCScanEngine frameEngine;
        private long startTime;

        FrameTask(BQCScanEngine frameEngine) {
            this.frameEngine = frameEngine;
        }

        @Override
        protected void onPreExecute() {
            startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            onPreExecute();
            BQCScanResult result = null;
            try {
                result = frameEngine.process(mData, mCamera, scanRegion, mPreviewSize, mPreviewFormat);
            } catch (Exception e) {
                logger.e(TAG, "engine process failed", e);
            }
            onPostExecute(result);
        }

        @Override
        protected void onPostExecute(Object result) {
            boolean recognized = false;
            try {
                if (scanEnable && frameEngine == engine) {
                    recognized = frameEngine.onProcessFinish((BQCScanResult) result);
                }
            } catch (Exception e) {
                logger.e(TAG, "engine finish failed", e);
            }
            if (recognized) {
                scanEnable = false;
            }
            recognizing = false;
            cameraHandler.notifyFrameRecognized(recognized, System.currentTimeMillis() - startTime);
        }
    }

    public void serviceInit(Bundle bundle) {
        recognizer.allowCoreThreadTimeOut(true);
        synchronized (MPaasScanServiceImpl.class) {
            firstSetup = !sSetUp;
            sSetUp = true;
        }
        cameraHandler.setFrameListener(frameListener);
    }

    public void setTraceLogger(AlipayBqcLogger logger) {
        if (logger != null) {
            this.logger = logger;
        }
    }

    /** Kept, with the engine parameters, for the engines this service starts from now on. */
    public void setServiceParameters(Map params) {
        if (params != null) {
            serviceParameters.putAll(params);
        }
    }

    /** Kept for the engines this service starts from now on. */
    public void setEngineParameters(Map params) {
        if (params != null) {
            synchronized (engineParameters) {
                engineParameters.putAll(params);
            }
        }
    }

    public void setEngineExtInfo(String key, Object value) {
        if (key != null) {
            synchronized (engineParameters) {
                engineParameters.put(key, value);
            }
        }
    }

    /** This service drives the camera through camera API 1. */
    public boolean useAPI2() {
        return false;
    }

    /** Whether this service was the first set up in this process. */
    public boolean getFirstSetup() {
        return firstSetup;
    }

    public void needDowngrade(boolean downgrade) {
        logger.i(TAG, "needDowngrade: " + downgrade);
    }

    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    public Camera getCamera() {
        return cameraHandler.getCamera();
    }

    /**
     * "Preview_Width", "Preview_Height" (Integer), "Camera_Rotate_Orientation" (Integer, degrees),
     * "Frame_Gap" (Long, ms) and "Max_Picture_Size_Valid" (Boolean); null when unknown or while
     * no camera is configured.
     */
    public Object getCameraParam(String key) {
        Camera.Size size = cameraHandler.getPreviewSize();
        if ("Preview_Width".equals(key)) {
            return size == null ? null : Integer.valueOf(size.width);
        }
        if ("Preview_Height".equals(key)) {
            return size == null ? null : Integer.valueOf(size.height);
        }
        if ("Camera_Rotate_Orientation".equals(key)) {
            int orientation = cameraHandler.getDisplayOrientation();
            return orientation < 0 ? null : Integer.valueOf(orientation);
        }
        if ("Frame_Gap".equals(key)) {
            long gap = cameraHandler.getFrameGap();
            return gap < 0 ? null : Long.valueOf(gap);
        }
        if ("Max_Picture_Size_Valid".equals(key)) {
            Camera camera = cameraHandler.getCamera();
            if (camera == null) {
                return null;
            }
            try {
                List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
                return Boolean.valueOf(sizes != null && !sizes.isEmpty());
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    public void setDisplay(TextureView textureView) {
        setDisplay(textureView, false);
    }

    /**
     * withSurfaceTexture: the screen gives its own texture through setDisplayTexture, so only the
     * view's own texture is not waited for.
     */
    public void setDisplay(TextureView textureView, boolean withSurfaceTexture) {
        if (textureView == null || withSurfaceTexture) {
            return;
        }
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture != null) {
            cameraHandler.setDisplayTexture(texture);
            return;
        }
        final TextureView.SurfaceTextureListener previous = textureView.getSurfaceTextureListener();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                cameraHandler.setDisplayTexture(surface);
                if (previous != null) {
                    previous.onSurfaceTextureAvailable(surface, width, height);
                }
                cameraHandler.notifySurfaceAvailable();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (previous != null) {
                    previous.onSurfaceTextureSizeChanged(surface, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return previous == null || previous.onSurfaceTextureDestroyed(surface);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (previous != null) {
                    previous.onSurfaceTextureUpdated(surface);
                }
            }
        });
    }

    public void setDisplay(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        cameraHandler.setDisplayHolder(holder);
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder created) {
                    created.removeCallback(this);
                    cameraHandler.notifySurfaceAvailable();
                }

                @Override
                public void surfaceChanged(SurfaceHolder changed, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder destroyed) {
                }
            });
        }
    }

    public void setDisplayTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            cameraHandler.setDisplayTexture(surfaceTexture);
        }
    }

    /** Preview frames go to the engine again (after the screen took them for itself). */
    public void setPreviewCallback() {
        cameraHandler.setFrameListener(frameListener);
    }

    /** The callback gets the results of the engine of this scan type, once setScanType picks it. */
    public void regScanEngine(String scanType, BQCScanEngine.EngineCallback callback) {
        synchronized (engineCallbacks) {
            engineCallbacks.put(scanType, callback);
        }
    }

    /**
     * Starts the engine of the scan type (the code reader for "MA"), given the engine parameters,
     * and with recognizeType (the code kinds asked for) when the engine type is not chosen.
     */
    public void setScanType(String scanType, BQCCameraParam.MaEngineType engineType, String recognizeType) {
        BQCScanEngine old = engine;
        engine = null;
        if (old != null) {
            old.destroy();
        }
        if (!ScanType.SCAN_MA.getCode().equals(scanType)) {
            cameraHandler.notifyError(new BQCScanError(BQCScanError.ErrorType.ScanTypeNotSupport, "no engine for " + scanType));
            return;
        }
        Map<String, Object> params;
        synchronized (engineParameters) {
            params = new HashMap<String, Object>(engineParameters);
        }
        params.putAll(serviceParameters);
        if (engineType == null && recognizeType != null) {
            params.put("recognizeType", recognizeType);
        }
        BQCScanEngine created = new MaScanEngineImpl();
        boolean ready;
        try {
            ready = created.init(cameraHandler.getContext(), params);
        } catch (Exception e) {
            logger.e(TAG, "engine init failed", e);
            ready = false;
        }
        if (!ready) {
            created.destroy();
            cameraHandler.notifyError(new BQCScanError(BQCScanError.ErrorType.initEngineError, "engine of " + scanType + " not loaded"));
            return;
        }
        BQCScanEngine.EngineCallback callback;
        synchronized (engineCallbacks) {
            callback = engineCallbacks.get(scanType);
        }
        created.setResultCallback(callback);
        engine = created;
        if (scanEnable) {
            created.start();
        }
        cameraHandler.notifyEngineLoaded();
    }

    public void setScanEnable(boolean enable) {
        scanEnable = enable;
        BQCScanEngine current = engine;
        if (enable) {
            if (current != null) {
                current.start();
            }
            cameraHandler.notifyScanEnabled();
        }
    }

    /** The region of the preview frame, in its own pixels, that the engine reads. */
    public void setScanRegion(Rect rect) {
        scanRegion = rect == null ? null : new Rect(rect);
    }

    /**
     * The region given on the preview view of viewSize, turned into the preview frame's pixels
     * (the frame is turned by the camera rotation against the view).
     */
    public void setScanRegion(Rect rect, Point viewSize) {
        Camera.Size size = cameraHandler.getPreviewSize();
        if (rect == null || viewSize == null || viewSize.x <= 0 || viewSize.y <= 0 || size == null) {
            setScanRegion(rect);
            return;
        }
        int rotation = Math.max(0, cameraHandler.getDisplayOrientation());
        Rect frameRect;
        if (rotation == 90) {
            frameRect = new Rect(rect.top, viewSize.x - rect.right, rect.bottom, viewSize.x - rect.left);
        } else if (rotation == 180) {
            frameRect = new Rect(viewSize.x - rect.right, viewSize.y - rect.bottom, viewSize.x - rect.left, viewSize.y - rect.top);
        } else if (rotation == 270) {
            frameRect = new Rect(viewSize.y - rect.bottom, rect.left, viewSize.y - rect.top, rect.right);
        } else {
            frameRect = new Rect(rect);
        }
        boolean turned = rotation == 90 || rotation == 270;
        float sx = (float) size.width / (turned ? viewSize.y : viewSize.x);
        float sy = (float) size.height / (turned ? viewSize.x : viewSize.y);
        Rect region = new Rect(Math.round(frameRect.left * sx), Math.round(frameRect.top * sy),
                Math.round(frameRect.right * sx), Math.round(frameRect.bottom * sy));
        region.intersect(0, 0, size.width, size.height);
        setScanRegion(region);
    }

    /** Focuses on the rect of the preview frame (in its pixels), then asks for focus. */
    public void setFocusArea(final Rect rect) {
        if (rect == null) {
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Camera camera = cameraHandler.getCamera();
                Camera.Size size = cameraHandler.getPreviewSize();
                if (camera == null || size == null) {
                    return;
                }
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (parameters.getMaxNumFocusAreas() <= 0) {
                        return;
                    }
                    Rect area = new Rect(rect.left * 2000 / size.width - 1000, rect.top * 2000 / size.height - 1000,
                            rect.right * 2000 / size.width - 1000, rect.bottom * 2000 / size.height - 1000);
                    area.intersect(-1000, -1000, 1000, 1000);
                    if (area.isEmpty()) {
                        return;
                    }
                    List<Camera.Area> areas = new ArrayList<Camera.Area>();
                    areas.add(new Camera.Area(area, 1000));
                    parameters.setFocusAreas(areas);
                    camera.setParameters(parameters);
                } catch (RuntimeException e) {
                    logger.e(TAG, "setFocusArea failed", e);
                    return;
                }
                cameraHandler.focus();
            }
        }, true);
    }

    /** Focuses around the point of the preview frame (a square a tenth of its width). */
    public void setFocusPosition(int x, int y) {
        Camera.Size size = cameraHandler.getPreviewSize();
        if (size == null) {
            return;
        }
        int half = Math.max(1, size.width / 20);
        setFocusArea(new Rect(x - half, y - half, x + half, y + half));
    }

    /** One exposure step brighter for a direction above 0, darker below 0. */
    public void adjustExposureState(final int direction) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Camera camera = cameraHandler.getCamera();
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    int step = direction > 0 ? 1 : direction < 0 ? -1 : 0;
                    int value = parameters.getExposureCompensation() + step;
                    if (step == 0 || value > parameters.getMaxExposureCompensation()
                            || value < parameters.getMinExposureCompensation()) {
                        return;
                    }
                    parameters.setExposureCompensation(value);
                    camera.setParameters(parameters);
                } catch (RuntimeException e) {
                    logger.e(TAG, "adjustExposureState failed", e);
                }
            }
        }, true);
    }

    /** The zoom index, kept within what the camera has; Integer.MIN_VALUE goes back to no zoom. */
    public void setZoom(final int zoom) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Camera camera = cameraHandler.getCamera();
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    if (!parameters.isZoomSupported()) {
                        return;
                    }
                    int value = zoom == Integer.MIN_VALUE ? 0 : Math.max(0, Math.min(parameters.getMaxZoom(), zoom));
                    parameters.setZoom(value);
                    camera.setParameters(parameters);
                } catch (RuntimeException e) {
                    logger.e(TAG, "setZoom failed", e);
                }
            }
        }, true);
    }

    public boolean isTorchOn() {
        try {
            return torch.getTorchState(cameraHandler.getCamera());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Only a camera with a torch mode turns it on; the others stay as they are. */
    public void setTorch(boolean on) {
        Camera camera = cameraHandler.getCamera();
        if (camera == null) {
            return;
        }
        try {
            torch.setTorch(camera, on);
        } catch (RuntimeException e) {
            logger.e(TAG, "setTorch failed", e);
        }
    }
}
