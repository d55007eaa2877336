/*
 * Stand-in for the face-liveness SDK's detector (outside SDK, native engine, not served here).
 * Only the members the project calls. With no engine it finds no face and never verifies: every
 * detection answers failure.
 */
package com.alipay.mobile.security.faceauth.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.alipay.mobile.security.faceauth.api.sample.AntSampleFaceParameter;

public class AntDetector {
    /** Answer to auth and sample: the detection could not run (no engine). */
    public static final int RESULT_ENGINE_MISSING = 101;

    public void auth(AntDetectParameter parameter, AntDetectCallback callback) {
        fail(parameter, callback);
    }

    public void sample(AntSampleFaceParameter parameter, AntDetectCallback callback) {
        fail(parameter, callback);
    }

    private void fail(AntDetectParameter parameter, AntDetectCallback callback) {
        if (callback == null) {
            return;
        }
        AntDetectResponse response = new AntDetectResponse();
        response.setSuccess(false);
        response.setResult(RESULT_ENGINE_MISSING);
        if (parameter != null) {
            response.setTag(parameter.getTag());
        }
        callback.onResult(response);
    }

    public void cancle() {
    }

    public RESULT doInitFaceService() {
        return RESULT.START_FAIL_MODELMISS;
    }

    public RESULT doFaceQualityDetection(YUVFrame frame, FaceCallback callback) {
        return RESULT.DETECT_FAIL;
    }

    /**
     * A frame without a face.
     */
    public FaceFrame doFaceQualityDetection(Bitmap bitmap) {
        return new FaceFrame();
    }

    /**
     * Never 0: the device cannot run the engine.
     */
    public int checkEnvironment(Context context) {
        return RESULT_ENGINE_MISSING;
    }

    public void doCloseFaceService() {
    }

    public void destroy() {
    }
}
