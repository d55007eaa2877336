/*
 * Wraps a liveness Detector behind the FaceService interface, turning each DetectionFrame it
 * produces into a FaceServiceFrame with a copied FaceInfo and handing it to a FaceCallback. The
 * expected order is: the Context constructor or onCreate supplies the context, init builds the
 * detector and loads the "face_model" asset, then faceQualityDetection(YUVFrame, callback) feeds
 * preview frames. Results come back through the DetectionListener methods rather than through
 * return values. setDetectType maps the public detect type onto the detector's action type, and
 * closeService or onDestroy releases the detector. The pause flag is only stored and reported; no
 * detection method here reads it.
 */
package com.alipay.mobile.security.faceauth.service.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.alipay.mobile.security.bio.exception.BioIllegalArgumentException;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.FileUtil;
import com.alipay.mobile.security.faceauth.FaceDetectType;
import com.alipay.mobile.security.faceauth.FaceService;
import com.alipay.mobile.security.faceauth.api.FaceCallback;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.api.FaceFrameType;
import com.alipay.mobile.security.faceauth.api.FaceInfo;
import com.alipay.mobile.security.faceauth.api.RESULT;
import com.alipay.mobile.security.faceauth.api.YUVFrame;
import com.megvii.livenessdetection.DetectionConfig;
import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.Detector.DetectionListener;
import com.megvii.livenessdetection.Detector.DetectionType;

public class FaceServiceImplExt extends FaceService implements DetectionListener {
    Context mContext;
    Detector mDetector;
    protected FaceDetectType mFaceDetectType = FaceDetectType.AIMLESS;
    /**
     * Detector action currently in force. onDetectionSuccess returns it so the detector keeps the
     * same action, and onDetectionFailed reapplies it after a reset.
     */
    private DetectionType mDetectionType = DetectionType.AIMLESS;
    /**
     * Replaced by every YUV detection call. onDestroy clears it, but closeService does not.
     */
    private FaceCallback mCallBack;
    private boolean isPaused = false;

    /**
     * Copies each field one by one, so later changes to the detector's frame do not reach callers.
     * A null frame or null face info yields a FaceInfo left at its defaults, including hasFace,
     * rather than null.
     */
    private FaceInfo getFaceInfo(DetectionFrame info) {
        FaceInfo faceInfo = new FaceInfo();
        if (info != null && info.getFaceInfo() != null) {
            faceInfo.brightness = info.getFaceInfo().brightness;
            faceInfo.eyeBlink = info.getFaceInfo().eyeBlink;
            faceInfo.eyeLeftDet = info.getFaceInfo().eyeLeftDet;
            faceInfo.eyeRightDet = info.getFaceInfo().eyeRightDet;
            faceInfo.faceQuality = info.getFaceInfo().faceQuality;
            faceInfo.faceSize = info.getFaceInfo().faceSize;
            faceInfo.integrity = info.getFaceInfo().integrity;
            faceInfo.leftEyeHWRatio = info.getFaceInfo().leftEyeHWRatio;
            faceInfo.rightEyeHWRatio = info.getFaceInfo().rightEyeHWRatio;
            faceInfo.motionBlur = info.getFaceInfo().motionBlur;
            faceInfo.position = info.getFaceInfo().position;
            faceInfo.mouthOpen = info.getFaceInfo().mouthOpen;
            faceInfo.mouthDet = info.getFaceInfo().mouthDet;
            faceInfo.yaw = info.getFaceInfo().yaw;
            faceInfo.pitch = info.getFaceInfo().pitch;
            faceInfo.pitch3d = info.getFaceInfo().pitch3d;
            faceInfo.eyeLeftOcclussion = info.getFaceInfo().eyeLeftOcclusion;
            faceInfo.eyeRightOcclussion = info.getFaceInfo().eyeRightOcclusion;
            faceInfo.mouthOcclussion = info.getFaceInfo().mouthOcclusion;
            faceInfo.gaussianBlur = info.getFaceInfo().gaussianBlur;
            faceInfo.notVideo = info.getFaceInfo().notVideo;
            faceInfo.wearGlass = info.getFaceInfo().wearGlass;
            faceInfo.mouthHWRatio = info.getFaceInfo().mouthHWRatio;
            faceInfo.smoothYaw = info.getFaceInfo().smoothYaw;
            faceInfo.smoothPitch = info.getFaceInfo().smoothPitch;
            faceInfo.smoothQuality = info.getFaceInfo().smoothQuality;
            faceInfo.hasFace = info.hasFace();
        }
        return faceInfo;
    }

    public FaceServiceImplExt() {

    }

    public FaceServiceImplExt(Context context) {
        this.mContext = context;
    }

    /**
     * Static, so it can be queried without creating or initialising a detector.
     */
    public static String getVersion() {
        return Detector.getVersion();
    }

    @Override
    public void onDestroy() {
        if (mDetector != null) {
            mDetector.release();
            mDetector = null;
        }
        mCallBack = null;
    }

    @Override
    public FaceFrame faceQualityDetection(Bitmap bitmap) {
        FaceFrame result = null;

        // mDetector is dereferenced directly, so this must only be called after init and before
        // closeService or onDestroy.
        DetectionFrame detectionFrame = mDetector.faceQualityDetection(bitmap);

        if (detectionFrame != null) {
            FaceServiceFrame resutFrame = new FaceServiceFrame(detectionFrame);

            FaceInfo faceInfo = getFaceInfo(detectionFrame);

            resutFrame.setFaceInfo(faceInfo);

            result = resutFrame;
        }

        // Null when the detector returned no frame.
        return result;
    }

    @Override
    public RESULT faceQualityDetection(YUVFrame yuvFrame, FaceCallback callBack) {
        // A callback is mandatory because every detection result is delivered through it; the
        // exception carries an empty message.
        if (callBack == null) {
            throw new BioIllegalArgumentException("");
        }
        // Stored before detection starts so the listener methods below have a target for this
        // frame's results.
        mCallBack = callBack;
        RESULT result;
        // DETECT_FAIL covers a null frame, a detector that is not initialised or already released,
        // and doDetection returning false. Face data itself arrives only through the listener
        // callbacks.
        if (yuvFrame != null && mDetector != null
                && mDetector.doDetection(yuvFrame.yuvData, yuvFrame.previewWidth, yuvFrame.previewHeight, yuvFrame.angle)) {
            result = RESULT.DETECT_SUCCESS;
        } else {
            result = RESULT.DETECT_FAIL;
        }
        return result;
    }

    @Override
    public RESULT init() {
        boolean result = false;
        byte[] model = null;

        // A fresh init always starts unpaused.
        isPaused = false;

        DetectionConfig.Builder builder = new DetectionConfig.Builder();

        // 3600 * 1000 = 3,600,000 is passed as the detection timeout.
        builder.setDetectionTimeout(3600 * 1000);
        builder.setMinFaceSize(50);

        DetectionConfig config = builder.build();

        // The detector is created, given its listener and its action type before the model is
        // loaded. If the model is missing, the method returns with this detector created but never
        // initialised.
        mDetector = new Detector(mContext, config);
        mDetector.setDetectionListener(this);

        mDetector.changeDetectionType(mDetectionType);
        mDetector.reset();

        // A null result means the asset could not be read, reported as START_FAIL_MODELMISS.
        model = FileUtil.getAssetsData(mContext, "face_model");

        if (model == null) {
            BioLog.e("face detect error: can't find model");
            return RESULT.START_FAIL_MODELMISS;
        }


        // Only the first attempt catches OutOfMemoryError, leaving result false. The single retry
        // below is unguarded, so a second OutOfMemoryError propagates. A failed retry is reported
        // with the same code as a missing model.
        try {
            result = mDetector.init(mContext, model, "");
        } catch (OutOfMemoryError e) {
            BioLog.i(e.toString());
        }
        BioLog.i("Detector:" + result);
        if (!result) {
            BioLog.e("Detector:" + result);
            result = mDetector.init(mContext, model, "");
        }

        if (result) {
            return RESULT.START_SUCCESS;
        } else {
            return RESULT.START_FAIL_MODELMISS;
        }
    }

    @Override
    public void onCreate(BioServiceManager bioServiceManager) {
        // Replaces any context given to the constructor with the service manager's application
        // context.
        this.mContext = bioServiceManager.getBioApplicationContext();
    }

    @Override
    public void onFrameDetected(long arg0, DetectionFrame detectionFrame) {
        // Per-frame updates are tagged NORMAL and dropped when no callback has been registered.
        if (detectionFrame != null && mCallBack != null) {
            FaceServiceFrame resutFrame = new FaceServiceFrame(detectionFrame);

            FaceInfo faceInfo = getFaceInfo(detectionFrame);

            resutFrame.setFaceInfo(faceInfo);

            resutFrame.setFaceFrameType(FaceFrameType.NORMAL);

            mCallBack.onDetected(resutFrame);
        }
    }

    @Override
    public Detector.DetectionType onDetectionSuccess(DetectionFrame detectionFrame) {
        BioLog.i("Detector" + ":onDetectionSuccess");
        if (null == detectionFrame || null == mCallBack) {
        } else {
            FaceServiceFrame resutFrame = new FaceServiceFrame(detectionFrame);

            FaceInfo faceInfo = getFaceInfo(detectionFrame);

            resutFrame.setFaceInfo(faceInfo);

            // 活体验证时，对相应的帧信息做标识
            resutFrame.setFaceDetectType(mFaceDetectType);
            resutFrame.setFaceFrameType(FaceFrameType.ACTION);

            mCallBack.onDetected(resutFrame);

        }

        return mDetectionType;
    }

    @Override
    public void onDetectionFailed(Detector.DetectionFailedType arg0) {
        BioLog.i("Detector:onDetectionFailed");

        if (mCallBack != null) {
            FaceServiceFrame resutFrame = new FaceServiceFrame(null);

            resutFrame.setFaceFrameType(FaceFrameType.MINE);

            mCallBack.onDetected(resutFrame);
        }

        if (mDetector != null) {
            mDetector.reset();
            mDetector.changeDetectionType(mDetectionType);
        }
    }

    @Override
    public void pause() {
        isPaused = true;
    }

    @Override
    public void resume() {
        isPaused = false;
    }

    @Override
    public void closeService() {
        if (mDetector != null) {
            mDetector.release();
            mDetector = null;
        }
    }

    @Override
    public void setDetectType(FaceDetectType type) {

        DetectionType attr = DetectionType.AIMLESS;

        mFaceDetectType = type;

        if (type == FaceDetectType.NONE) {
            attr = DetectionType.NONE;
        } else if (type == FaceDetectType.BLINK) {
            attr = DetectionType.BLINK;
        } else if (type == FaceDetectType.MOUTH) {
            attr = DetectionType.MOUTH;
        } else if (type == FaceDetectType.POS_YAW) {
            attr = DetectionType.POS_YAW;
        } else if (type == FaceDetectType.POS_PITCH) {
            attr = DetectionType.POS_PITCH;
        } else if (type == FaceDetectType.AIMLESS) {
            attr = DetectionType.AIMLESS;
        }

        if (mDetector != null) {
            mDetectionType = attr;
            mDetector.reset();
            mDetector.changeDetectionType(mDetectionType);
        }
    }

    @Override
    public boolean isServicePaused() {
        return isPaused;
    }
}
