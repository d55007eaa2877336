/*
 * Exposes face authentication, sampling and frame-quality checks by forwarding each call to a
 * single detector built when the service is created. onCreate must run first: it takes the
 * application context from the launcher agent and asks the factory for the detector, logging any
 * exception instead of rethrowing it. auth is the one forwarding method that copes with a missing
 * detector. onDestroy releases the detector when one was built.
 */
package com.alipay.mobile.security.faceauth.service;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.bio.module.MicroModule;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.api.AntDetectCallback;
import com.alipay.mobile.security.faceauth.api.AntDetectFactory;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;
import com.alipay.mobile.security.faceauth.api.AntDetector;
import com.alipay.mobile.security.faceauth.api.FaceAuthService;
import com.alipay.mobile.security.faceauth.api.FaceCallback;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.api.RESULT;
import com.alipay.mobile.security.faceauth.api.YUVFrame;
import com.alipay.mobile.security.faceauth.api.sample.AntSampleFaceParameter;

/**
 * Facade over one AntDetector built in onCreate. Every method except auth and onDestroy expects
 * that detector to exist and dereferences it directly.
 */
public class FaceAuthServiceImpl extends FaceAuthService {

    /**
     * Stays null when the factory throws or returns null in onCreate.
     */
    AntDetector mAntDetector;
    /**
     * Kept so checkPreCondition can later hand the same application context to the detector.
     */
    LauncherApplicationAgent mAppAgent;

    @Override
    protected void onCreate(Bundle savedInstance) {
        mAppAgent = LauncherApplicationAgent.getInstance();
        try {
            Application app = mAppAgent.getApplicationContext();
            // An exception here is only logged, so creation still completes and leaves the service
            // with no detector.
            mAntDetector = AntDetectFactory.create(app, 0, new MicroModule());
        }catch (Exception e){
            BioLog.i("Test","mAntDetector :" +e.toString());
        }
        if(mAntDetector==null){
            BioLog.i("Test", "mAntDetector null");
        }


    }
    @Override
    protected void onDestroy(Bundle arg0) {
        if (mAntDetector != null) {
            mAntDetector.destroy();
        }
    }

    @Override
    public void auth(AntDetectParameter detectRequest, AntDetectCallback callback) {
        // The detector check comes first, so with no detector even a null request is answered
        // through the callback with a null result, and nothing is thrown; callers must read a null
        // result as failure.
        if(mAntDetector==null){
            if(callback!=null) callback.onResult(null);
        }else{
            if (detectRequest != null) {
                mAntDetector.auth(detectRequest, callback);
            } else {
                // A null request throws only when a detector exists.
                throw new IllegalArgumentException("FaceDetectRequest can't be null");
            }
        }
    }

    @Override
    public void sample(AntSampleFaceParameter detectRequest, AntDetectCallback callback) {
        // Unlike auth, this path has no detector check and relies on onCreate having built one.
        if (detectRequest != null) {
            mAntDetector.sample(detectRequest, callback);
        } else {
            throw new IllegalArgumentException("FaceDetectRequest can't be null");
        }
    }

    @Override
    public void cancle() {
        mAntDetector.cancle();
    }

    @Override
    public RESULT initFaceService() {
        return mAntDetector.doInitFaceService();
    }

    @Override
    public RESULT faceQualityDetection(YUVFrame frame, FaceCallback callback) {
        return mAntDetector.doFaceQualityDetection(frame, callback);
    }

    @Override
    public FaceFrame faceQualityDetection(Bitmap bitmap) {
        return mAntDetector.doFaceQualityDetection(bitmap);
    }

    @Override
    public int checkPreCondition() {
        // Uses the agent captured in onCreate, so onCreate must have run before this call.
        return mAntDetector.checkEnvironment(mAppAgent.getApplicationContext());
    }

    @Override
    public void closeFaceService() {
        mAntDetector.doCloseFaceService();
    }

}
