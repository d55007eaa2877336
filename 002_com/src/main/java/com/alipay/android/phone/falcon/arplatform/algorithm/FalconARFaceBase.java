/*
 * Wraps the native face routines in FaceWaterMarkJNI behind a lock on this instance, so init,
 * tracking and release never overlap for the same object. init first clears any earlier native
 * state. It then loads the 2D model through initYunosFace and, only if that succeeds, the 3D model
 * through initFit3D, storing the combined result in initRes. getFaceTrackInfo reaches native code
 * only while initRes is true, so frames passed before init, after a failed init or after release
 * yield null.
 */
package com.alipay.android.phone.falcon.arplatform.algorithm;

import android.text.TextUtils;

import com.alipay.android.phone.falcon.common.FalconFileUtil;
import com.alipay.android.phone.falcon.common.Md5Util;
import com.alipay.android.phone.falcon.falconlooks.FaceWaterMarkJNI;
import com.alipay.android.phone.falcon.falconlooks.FalconFaceData;
import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 人脸识别引擎
 */
public class FalconARFaceBase {
    /**
     * 日志TAG
     */
    private static String TAG = "FalconARFaceBase";
    /***
     * 2d人脸模型MD5
     */
    private static final String yunosDatMd5="e8c6a022c90104ceee7ab91b5ba058bc";
    /***
     * 3d人脸模型MD5
     */
    private static final String fit3DDatMd5="4fde259279bec9d8d012ecc200e039bd";
    /**
     * Set only by init and cleared by release; it gates every native tracking call.
     */
    private boolean initRes = false; // 引擎初始化结果

    /**
     * Confidence value stored by init and forwarded unchanged to each native tracking call; 0
     * until init runs.
     */
    private int faceConf;

    public FalconARFaceBase() {
        faceConf=0;
    }

    /**
     * 初始化3D人脸识别/人脸追踪相关资源
     * 
     * @return 初始化结果
     */
    private boolean initFit3D() {
        // res stays 0 unless the native call actually runs, so a missing model or a digest
        // mismatch gives false; an exception does too unless the native init had already returned
        // 1.
        int res = 0;
        String face3DmodelPath = null;
        synchronized (this) {
            // CheckFaceModel receives the file name, a bundle name and the expected digest; an
            // empty or null path means no usable model, and the native init is skipped.
            face3DmodelPath = FalconFileUtil.CheckFaceModel(LauncherApplicationAgent.getInstance().getApplicationContext(), "faceModel3D.dat",
                        "android-phone-mobilecommon-falcon",fit3DDatMd5);
            LoggerFactory.getTraceLogger().info(TAG, "face3DmodelPath:" + face3DmodelPath);
            if (!TextUtils.isEmpty(face3DmodelPath)) {
                byte[] fit3Ddata = null;
                try {
                    fit3Ddata = FalconFileUtil.getByteData(face3DmodelPath);
                    int len = fit3Ddata.length;
                    // The digest is recomputed over the bytes actually read, so mismatching data
                    // is rejected before it reaches native code.
                    String respmd5 = Md5Util.getMd5FromByteArray(fit3Ddata);
                    if(!fit3DDatMd5.equals(respmd5)){
                        LogUtil.logError(TAG, "fit3DDatMd5 error:" + respmd5 + ",rightmd5:"+fit3DDatMd5);
                    }else if (fit3Ddata != null && len > 0) {
                        // The native init reports success only as 1; every other value counts as
                        // failure.
                        res = FaceWaterMarkJNI.algo_initFaceFit3D(fit3Ddata, len);
                        if (res != 1) {
                            LogUtil.logInfo(TAG, "initFaceFit3D fail,release it");
                            // On failure the same release call used when the 2D init fails is
                            // made, and false is returned.
                            FaceWaterMarkJNI.algo_release();
                        }
                        LogUtil.logInfo(TAG, "fit3DinitRes:" + res);
                    }
                } catch (Throwable e) {
                    // Errors from reading, hashing or native init are logged and swallowed; the
                    // method then returns whatever res held.
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }
        return res == 1;
    }

    /**
     * 初始化YunOS人脸识别/人脸追踪相关资源
     * 
     * @return 初始化结果
     */
    private boolean initYunosFace(int facestrictLevel) {
        int res = 0;
        String modelPath = null;
        synchronized (this) {
            modelPath = FalconFileUtil.CheckFaceModel(LauncherApplicationAgent.getInstance().getApplicationContext(), "face_key_data_135.dat",
                        "android-phone-mobilecommon-falcon",yunosDatMd5);
            LoggerFactory.getTraceLogger().info(TAG, "modelPath:" + modelPath);
            if (!TextUtils.isEmpty(modelPath)) {
                // The path is converted to ASCII for the native layer, 1280 and 720 are passed as
                // fixed sizes whatever frames arrive later, and the caller's level goes in last.
                res = FaceWaterMarkJNI.algo_init(
                        FalconFileUtil.convertUnicodeToAscii(modelPath),
                        1280, 720,facestrictLevel);
                LogUtil.logInfo(TAG, "yunos init res:" + res);
                if (res != 1) {
                    LogUtil.logInfo(TAG, "yunos init fail,release it");
                    FaceWaterMarkJNI.algo_release();
                }
            }
        }
        return res == 1;
    }

    /**
     * 获取人脸坐标信息
     * 
     * @param pixels 图像数据（NV21）
     * @param width 图像宽度
     * @param height 图像高度
     * @param facedegree 人脸角度
     * @param flip 是否翻转
     * @param isTrack 识别或追踪
     * @return 人脸识别得到的人脸数据，未初始化时为null
     */
    public FalconFaceData getFaceTrackInfo(byte[] pixels, int width, int height, int facedegree,
                                                int flip, int isTrack) {
        FalconFaceData facedata = null;
        synchronized (this) {
            if(initRes) {
                // Per the doc above, isTrack selects detection or tracking; faceConf is the value
                // stored by the last init.
                facedata = FaceWaterMarkJNI.algo_getFaceTrackInfo(pixels, width, height,
                        facedegree, flip, isTrack,faceConf);
            }
        }
        return facedata;
    }

    /**
     * @return the initRes
     */
    public boolean getInitRes() {
        return initRes;
    }

    /**
     * 初始化人脸识别或追踪相关资源
     */
    public boolean init(int nState, int facestrictLevel) {
        synchronized (this) {
            faceConf=facestrictLevel;
            // A nonzero native state means an earlier 2D init is still live, so it is released
            // before loading again.
            if (FaceWaterMarkJNI.sAlgState != 0){
                FaceWaterMarkJNI.algo_release();
            }
            // The 3D state is released unconditionally before each init.
            FaceWaterMarkJNI.algo_releaseFaceFit3D();
            // nState becomes the native 2D level, while facestrictLevel is only stored in
            // faceConf; if the 2D step fails, the 3D model is never loaded.
            initRes = initYunosFace(nState);
            if(!initRes){
                return initRes;
            }
            initRes = initFit3D();
            LogUtil.logInfo(TAG, TAG + "initRes:" + initRes);
            return initRes;
        }
    }

    public void release() {
        synchronized (this) {
            // Cleared first, so tracking calls return null afterwards even if a native release
            // throws.
            initRes = false;
            try {
                FaceWaterMarkJNI.algo_releaseFaceFit3D();
                FaceWaterMarkJNI.algo_release();
            } catch (Throwable e) {
                LogUtil.logError(TAG, e);
            }
        }
    }
}
