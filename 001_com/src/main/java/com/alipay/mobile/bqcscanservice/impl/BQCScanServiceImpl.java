package com.alipay.mobile.bqcscanservice.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.CameraHandler;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The camera scan service of the scan app's screens: the scan SDK's camera scan service
 * (MPaasScanServiceImpl) does the work, its CameraHandler owns the camera, and the engines are
 * registered by scan type.
 */
public class BQCScanServiceImpl extends BQCScanService {
    private final MPaasScanServiceImpl service = new MPaasScanServiceImpl();
    private final Set<String> engines = new HashSet<String>();
    private int zoom;

    @Override
    protected void onCreate(Bundle params) {
        service.serviceInit(params);
    }

    @Override
    protected void onDestroy(Bundle params) {
        getCameraHandler().releaseDeeply();
    }

    public CameraHandler getCameraHandler() {
        return service.getCameraHandler();
    }

    public Camera getCamera() {
        return service.getCamera();
    }

    public Object getCameraParam(String key) {
        return service.getCameraParam(key);
    }

    public int getCameraDisplayOrientation() {
        return getCameraHandler().getDisplayOrientation();
    }

    public boolean getFirstSetup() {
        return service.getFirstSetup();
    }

    public void preOpenCamera() {
        getCameraHandler().openCamera();
    }

    public void postCloseCamera() {
        getCameraHandler().closeCamera();
    }

    public void reconnectCamera() {
        getCameraHandler().closeCamera();
        getCameraHandler().openCamera();
    }

    /** The camera handler reports a camera that fails to open itself (CameraOpenError); no watcher is kept. */
    public void enableCameraOpenWatcher(boolean enable) {
    }

    public void setDisplay(TextureView textureView) {
        service.setDisplay(textureView);
    }

    public void setPreviewCallback() {
        service.setPreviewCallback();
    }

    public boolean checkEngineRegister(String engineType) {
        synchronized (engines) {
            return engines.contains(engineType);
        }
    }

    public void setScanEnable(boolean enable) {
        service.setScanEnable(enable);
    }

    public void setScanRegion(Rect rect) {
        service.setScanRegion(rect);
    }

    public void setScanRegion(Rect rect, Point viewSize) {
        service.setScanRegion(rect, viewSize);
    }

    public void refocus() {
        getCameraHandler().focus();
    }

    /** The camera handler stops its auto focus with the preview. */
    public void stopAutoFocus() {
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        service.setZoom(zoom);
    }

    public boolean isTorchOn() {
        return service.isTorchOn();
    }

    public void setTorch(boolean on) {
        service.setTorch(on);
    }

    public int getCurrentZoom() {
        return zoom;
    }

    public void setScanType(String scanType) {
        service.setScanType(scanType, null, null);
    }

    public void regScanEngine(String scanType, Class engineClass, BQCScanEngine.EngineCallback callback) {
        synchronized (engines) {
            engines.add(scanType);
        }
        service.regScanEngine(scanType, callback);
    }

    public void setEngineParameters(Map<String, Object> parameters) {
        service.setEngineParameters(parameters);
    }
}
