package com.alipay.mobile.security.faceauth;

import android.graphics.Bitmap;

import com.alipay.mobile.security.bio.service.local.LocalService;
import com.alipay.mobile.security.faceauth.api.FaceCallback;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.api.RESULT;
import com.alipay.mobile.security.faceauth.api.YUVFrame;

/**
 * The face detector as a framework service: started with init, fed preview frames (answers come
 * through the FaceCallback) or single pictures, paused while the screen is not in front.
 */
public abstract class FaceService extends LocalService {

    public abstract RESULT init();

    public abstract FaceFrame faceQualityDetection(Bitmap bitmap);

    public abstract RESULT faceQualityDetection(YUVFrame yuvFrame, FaceCallback callBack);

    public abstract void setDetectType(FaceDetectType type);

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isServicePaused();

    public abstract void closeService();
}
