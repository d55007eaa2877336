package com.alipay.mobile.bqcscanservice;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.mobile.bqcscanservice.impl.AlipayBqcLogger;

import java.util.Map;

public interface MPaasScanService {

    void serviceInit(Bundle bundle);

    void setTraceLogger(AlipayBqcLogger logger);

    void setServiceParameters(Map params);

    void setEngineParameters(Map params);

    void setEngineExtInfo(String key, Object value);

    boolean useAPI2();

    boolean getFirstSetup();

    void needDowngrade(boolean downgrade);

    CameraHandler getCameraHandler();

    Camera getCamera();

    Object getCameraParam(String key);

    void setDisplay(TextureView textureView);

    void setDisplay(TextureView textureView, boolean withSurfaceTexture);

    void setDisplay(SurfaceView surfaceView);

    void setDisplayTexture(SurfaceTexture surfaceTexture);

    void setPreviewCallback();

    void regScanEngine(String scanType, BQCScanEngine.EngineCallback callback);

    void setScanType(String scanType, BQCCameraParam.MaEngineType engineType, String recognizeType);

    void setScanEnable(boolean enable);

    void setScanRegion(Rect rect);

    void setScanRegion(Rect rect, Point viewSize);

    void setFocusArea(Rect rect);

    void setFocusPosition(int x, int y);

    void adjustExposureState(int direction);

    void setZoom(int zoom);

    boolean isTorchOn();

    void setTorch(boolean on);
}
