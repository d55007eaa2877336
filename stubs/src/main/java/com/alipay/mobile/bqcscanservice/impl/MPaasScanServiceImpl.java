/*
 * Stand-in for the camera scan service of the scan SDK (the BQC camera and frame-recognition
 * engine, native code of its maker that the build cannot have). Only the members the project
 * calls. The engine is not there: no camera opens, so opening one reports a CameraOpenError
 * through the callback, no camera or camera parameter is handed out and the torch stays off.
 */
package com.alipay.mobile.bqcscanservice.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.MPaasScanService;

import java.util.Map;

public class MPaasScanServiceImpl implements MPaasScanService {

    private final CameraHandler cameraHandler = new CameraHandler();
    private boolean firstSetup = true;

    public void serviceInit(Bundle bundle) {
    }

    public void setTraceLogger(AlipayBqcLogger logger) {
    }

    public void setServiceParameters(Map params) {
    }

    public void setEngineParameters(Map params) {
    }

    public void setEngineExtInfo(String key, Object value) {
    }

    public boolean useAPI2() {
        return false;
    }

    public boolean getFirstSetup() {
        boolean first = firstSetup;
        firstSetup = false;
        return first;
    }

    public void needDowngrade(boolean downgrade) {
    }

    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    public Camera getCamera() {
        return null;
    }

    public Object getCameraParam(String key) {
        return null;
    }

    public void setDisplay(TextureView textureView) {
    }

    public void setDisplay(TextureView textureView, boolean withSurfaceTexture) {
    }

    public void setDisplay(SurfaceView surfaceView) {
    }

    public void setDisplayTexture(SurfaceTexture surfaceTexture) {
    }

    public void setPreviewCallback() {
    }

    public void regScanEngine(String scanType, BQCScanEngine.EngineCallback callback) {
    }

    public void setScanType(String scanType, BQCCameraParam.MaEngineType engineType, String recognizeType) {
    }

    public void setScanEnable(boolean enable) {
    }

    public void setScanRegion(Rect rect) {
    }

    public void setScanRegion(Rect rect, Point viewSize) {
    }

    public void setFocusArea(Rect rect) {
    }

    public void setFocusPosition(int x, int y) {
    }

    public void adjustExposureState(int direction) {
    }

    public void setZoom(int zoom) {
    }

    public boolean isTorchOn() {
        return false;
    }

    public void setTorch(boolean on) {
    }
}
