package com.alipay.mobile.bqcscanservice;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.TextureView;

import java.util.Map;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The camera scan service that the scan screens share: it owns the camera (opened through its
 * CameraHandler, shown on the given texture view), the torch and zoom, and hands preview frames
 * inside the scan region to the registered recognition engines while scanning is enabled.
 */
public abstract class BQCScanService extends ExternalService {

    public abstract CameraHandler getCameraHandler();

    public abstract Camera getCamera();

    /** A camera value by name, such as "Preview_Width", "Preview_Height" or "Frame_Gap"; null when unknown. */
    public abstract Object getCameraParam(String key);

    public abstract int getCameraDisplayOrientation();

    /** Whether this is the first time the service was set up in this process. */
    public abstract boolean getFirstSetup();

    public abstract void preOpenCamera();

    public abstract void postCloseCamera();

    public abstract void reconnectCamera();

    public abstract void enableCameraOpenWatcher(boolean enable);

    public abstract void setDisplay(TextureView textureView);

    public abstract void setPreviewCallback();

    public abstract boolean checkEngineRegister(String engineType);

    public abstract void setScanEnable(boolean enable);

    public abstract void setScanRegion(Rect rect);

    public abstract void setScanRegion(Rect rect, Point viewSize);

    public abstract void refocus();

    public abstract void stopAutoFocus();

    public abstract void setZoom(int zoom);

    public abstract boolean isTorchOn();

    public abstract void setTorch(boolean on);

    public abstract int getCurrentZoom();

    public abstract void setScanType(String scanType);

    public abstract void regScanEngine(String scanType, Class engineClass, BQCScanEngine.EngineCallback callback);

    public abstract void setEngineParameters(Map<String, Object> parameters);
}
