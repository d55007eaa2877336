/*
 * Stand-in for the camera frame engine of the scan SDK (its QR and bar code reader, native code of
 * its maker that the build cannot have). Only the members the project calls. The engine is not
 * there: init fails, so the scan service reports no engine, and no frame yields a code.
 */
package com.alipay.mobile.mascanengine.impl;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanResult;

import java.util.Map;

public class MaScanEngineImpl extends BQCScanEngine {

    @Override
    public void destroy() {
    }

    @Override
    public boolean init(Context context, Map<String, Object> params) {
        return false;
    }

    @Override
    public boolean onProcessFinish(BQCScanResult result) {
        return false;
    }

    @Override
    public BQCScanResult process(byte[] data, Camera camera, Rect rect, Camera.Size previewSize, int previewFormat) {
        return null;
    }

    @Override
    public void setResultCallback(BQCScanEngine.EngineCallback engineCallback) {
    }

    @Override
    public void start() {
    }
}
