package com.alipay.android.phone.falcon.jnimanager;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.jni.FalconAIJniResultData;
import com.alipay.android.phone.falcon.jni.FalconAIPlatformJNI;

/**
 * Runs the OCR platform engine (FalconAIPlatformJNI) for FalconOCRManager and hands every result,
 * null included, to the algorithm callback.
 */
public class FalconOCRJniProcessor {
    private static final String TAG = "FalconOCRJniProcessor";

    private FalconOCRJniProcessor$OCRPlatformAlgorithmCallback algorithmCallback = null;

    public FalconOCRJniProcessor(FalconOCRJniProcessor$OCRPlatformAlgorithmCallback callback) {
        // never taken; the branch only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
        algorithmCallback = callback;
    }

    public boolean initAlgorithm() {
        boolean isInitSuccess = FalconAIPlatformJNI.algoInit();
        LogUtil.logInfo(TAG, "initAlgorithm:" + isInitSuccess);
        return isInitSuccess;
    }

    public void releaseAlgorithm() {
        LogUtil.logInfo(TAG, "releaseAlgorithm");
        FalconAIPlatformJNI.algoClear();
    }

    public void processBitmap(Bitmap mdata, int[] mroiRect) {
        FalconAIJniResultData resultData = FalconAIPlatformJNI.algoDetectBitmap(mdata, mroiRect);
        if (algorithmCallback != null) {
            algorithmCallback.recogfinish(resultData);
        }
    }
}
