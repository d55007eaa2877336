package com.alipay.mobile.security.faceauth.api;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.security.faceauth.api.sample.AntSampleFaceParameter;

/**
 * The face verification service other bundles look up by this interface name: face auth and
 * sampling screens, and frame-by-frame quality detection.
 */
public abstract class FaceAuthService extends ExternalService {

    public abstract void auth(AntDetectParameter detectRequest, AntDetectCallback callback);

    public abstract void sample(AntSampleFaceParameter detectRequest, AntDetectCallback callback);

    public abstract void cancle();

    public abstract RESULT initFaceService();

    public abstract RESULT faceQualityDetection(YUVFrame frame, FaceCallback callback);

    public abstract FaceFrame faceQualityDetection(Bitmap bitmap);

    /**
     * 0 when the device can run a face detection, otherwise the error code.
     */
    public abstract int checkPreCondition();

    public abstract void closeFaceService();
}
