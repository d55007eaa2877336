/*
 * Acts as a scan engine in the BQC pipeline that reports no scan result of its own. Each camera
 * frame passed to process is wrapped with its size and crop rectangle and fed to the Falcon AR
 * recognizer. The same frame then goes to the SLAM recognizer, and both recognizers are reached
 * through getInstance singletons. The lifecycle methods init, start and destroy only log.
 */
package com.alipay.mobile.scan.arplatform.app.scan;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import com.alipay.android.phone.falcon.ar.brain.FrameInfo;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;
import com.alipay.mobile.scan.arplatform.slam.SlamRecognitionInstance;

import java.util.Map;

public class A3DScanEngine extends BQCScanEngine {

    public static final String TAG = "ArScanEngine";

    @Override
    public boolean init(Context context, Map<String, Object> bundle) {
        Logger.d(TAG, "init()");
        return true;
    }

    @Override
    public void start() {
        Logger.d(TAG, "start()");
    }

    @Override
    public boolean onProcessFinish(BQCScanResult result) {
        return false;
    }

    @Override
    public BQCScanResult process(byte[] bytes, Camera camera, Rect rect, Camera.Size size, int width) {

        FrameInfo frameInfo = new FrameInfo();
        frameInfo.data = bytes;
        frameInfo.width = size.width;
        frameInfo.height = size.height;
        // Crop corners are stored as left, top, right, bottom, not as an origin plus a size.
        int[] rectCrop = new int[4];
        rectCrop[0] = rect.left;
        rectCrop[1] = rect.top;
        rectCrop[2] = rect.right;
        rectCrop[3] = rect.bottom;
        FalconArRecognitionInstance.getInstance().analyzeFrame(frameInfo, rectCrop);

        SlamRecognitionInstance.getInstance().onCameraData(bytes, size.width, size.height);
        // Always null, so the pipeline receives no result from this engine.
        return null;
    }

    @Override
    public void destroy() {
        Logger.d(TAG, "destroy()");
    }

    @Override
    public void setResultCallback(EngineCallback callback) {
    }
}
