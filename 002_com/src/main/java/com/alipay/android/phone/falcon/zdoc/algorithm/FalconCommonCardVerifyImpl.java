/*
 * Runs card detection on camera frames through the shared JNIZDocAlgorithm singleton. init or
 * newInit first clamps the parameters with checkParams, copies the side thresholds (and, for
 * newInit, the module geometry) into a ZDocAlgorithmParam, and initializes the native side with
 * the model bytes. verifyFrame then sends each YUV frame to the face, verso or paper check chosen
 * by the response's input side, copies the outcome into that response, and on error code 0
 * attaches an RGBA bitmap of the frame. release closes the shared singleton.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.alipay.android.phone.falcon.module.AlgorithmModule;
import com.alipay.android.phone.falcon.zdoc.detector.algorithm.JNIZDocAlgorithm;
import com.alipay.android.phone.falcon.zdoc.detector.algorithm.ZDocAlgorithmParam;
import com.alipay.android.phone.falcon.zdoc.detector.algorithm.ZDocAlgorithmResult;
import com.alipay.android.phone.falcon.zdoccommon.CopyAssertsUtils;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.android.phone.falcon.zdoccommon.UtilApp;

import java.util.Locale;

public class FalconCommonCardVerifyImpl extends IFalconDetection {
    public Context mContext;
    FalconAlgorithmParams algoParams;
    /**
     * Set from the native init result by init and newInit; stays false until one of them runs.
     */
    private boolean isInitJniSucess;

    public FalconCommonCardVerifyImpl(Context context, FalconAlgorithmParamsCommonCard param) {
        this.mContext = context;
        this.algoParams = param;
    }

    /**
     * Creates the picture and OCR directories, then copies two asset files into the OCR directory.
     * Any exception returns false, possibly after some directories or files were already made.
     */
    public boolean CreateFilesInitResource() {
        try {
            boolean bRet = true;
            String OcrLanPath = UtilApp.completeOcrPath(mContext);
            String picPath = UtilApp.completePicPath(mContext);
           
            UtilApp.CreateFiles(picPath);
            UtilApp.CreateFiles(OcrLanPath);
            CopyAssertsUtils.CopyData("centerMatrix.dat", OcrLanPath);
            CopyAssertsUtils.CopyData("transMatrix.dat", OcrLanPath);

            return bRet;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces out-of-range values in place: sharpness outside (0, 50) becomes 40, stability
     * outside (0, 1) becomes 0.90, blur outside 0..9 becomes 2, exposure outside 0..100 becomes
     * 40, and try counts outside 1..10 become 2. For example, mMaxTryVideoTimes 11 becomes 2. It
     * returns false in every case, and init ignores the result.
     */
    @Override
    public boolean checkParams() {
        // 误差比较大的时候，手动调节
        if (this.algoParams.getFacesidesharpness() >= 50 || this.algoParams.getFacesidesharpness() <= 0) {
            this.algoParams.setFacesidesharpness(40);
        }
        if (this.algoParams.getFacesidestability() >= 1 || this.algoParams.getFacesidestability() <= 0) {
            this.algoParams.setFacesidestability((float) 0.90);
        }
        if (this.algoParams.getVersosidesharpness() >= 50 || this.algoParams.getVersosidesharpness() <= 0) {
            this.algoParams.setVersosidesharpness(40);
        }
        if (this.algoParams.getVersosidestability() >= 1 || this.algoParams.getVersosidestability() <= 0) {
            this.algoParams.setVersosidestability((float) 0.90);
        }
        // The two branches together keep only 0 through 9; -1 and 10 both end as 2.
        if (this.algoParams.getmBlur() >= 0) {
            if (this.algoParams.getmBlur() > 9) {
                this.algoParams.setmBlur(2);
            }
        } else {
            this.algoParams.setmBlur(2);
        }

        if (this.algoParams.getmExpose() >= 0) {
            if (this.algoParams.getmExpose() > 100) {
                this.algoParams.setmExpose(40);
            }
        } else {
            this.algoParams.setmExpose(40);
        }
        if (this.algoParams.getmMaxTryPhotoTimes() > 10 || this.algoParams.getmMaxTryPhotoTimes() <= 0) {
            this.algoParams.setmMaxTryPhotoTimes(2);
        }
        if (this.algoParams.getmMaxTryVideoTimes() > 10 || this.algoParams.getmMaxTryVideoTimes() <= 0) {
            this.algoParams.setmMaxTryVideoTimes(2);
        } 
        return false;

    }

    /**
     * checkParams runs first so only clamped thresholds reach the native init; idcard_params is
     * sent empty. The return value is the native init result, also kept in isInitJniSucess.
     */
    @Override
    public boolean init() {
        
        checkParams();
        
        //初始化jni
        ZDocAlgorithmParam param = new ZDocAlgorithmParam();
        param.face_sharpness_threshold = algoParams.getFacesidesharpness();
        param.face_stability_threshold = algoParams.getFacesidestability();
        param.verso_sharpness_threshold = algoParams.getVersosidesharpness();
        param.verso_stability_threshold = algoParams.getVersosidestability();
        param.idcard_params = "";
        byte[] modelData = CopyAssertsUtils.getModelFile();
        isInitJniSucess = JNIZDocAlgorithm.getInstance().algorithmInit(modelData,param);
        return isInitJniSucess;
    }

    /**
     * Same as init, but also passes the version, rotation, x and y bounds and screen size from the
     * given module; algorithmmodule must not be null.
     */
    public boolean newInit(AlgorithmModule algorithmmodule) {
        checkParams();

        //初始化jni
        ZDocAlgorithmParam param = new ZDocAlgorithmParam();
        param.face_sharpness_threshold = algoParams.getFacesidesharpness();
        param.face_stability_threshold = algoParams.getFacesidestability();
        param.verso_sharpness_threshold = algoParams.getVersosidesharpness();
        param.verso_stability_threshold = algoParams.getVersosidestability();
        param.idcard_params = "";

        param.newVersion = algorithmmodule.version;
        param.rotateTimes = algorithmmodule.rotateTimes;
        param.xLeft = algorithmmodule.xLeft;
        param.xRight = algorithmmodule.xRight;
        param.yLeft = algorithmmodule.yLeft;
        param.yRight = algorithmmodule.yRight;
        param.screenHeight = algorithmmodule.screenHeight;
        param.screenWidth = algorithmmodule.screenWidth;
        byte[] modelData = CopyAssertsUtils.getModelFile();
        isInitJniSucess = JNIZDocAlgorithm.getInstance().algorithmInit(modelData, param);
        return isInitJniSucess;
    }

    /**
     * Returns null for every frame; detection results come only through verifyFrame.
     */
    @Override
    public FalconIdCardDetectResponse recogFrame(YUVFrameRequest frame) {
        return null;
    }

    /**
     * The response must be a FalconCommonCardDetectResponse, or the cast below throws
     * ClassCastException. The JNI calls take height before width, the reverse of the order of the
     * frame getters.
     */
    @Override
    public void verifyFrame(YUVFrameRequest frame,
                            FalconIdCardDetectResponse zJBDetectResponse) {
        FalconCommonCardDetectResponse zJBDetectResponseV2 = (FalconCommonCardDetectResponse) zJBDetectResponse;
        byte[] rawdata = frame.getInputYUVFrame();
        int width = frame.getWidth();
        int height = frame.getHeight();
        JNIZDocAlgorithm jni = JNIZDocAlgorithm.getInstance();
        ZDocAlgorithmResult result = null;
        //1为正面 2为反面
        if (zJBDetectResponseV2.getinPutCardSide() == 1 || zJBDetectResponseV2.getinPutCardSide() == 2) {
            if (zJBDetectResponseV2.getinPutCardSide() == 1) {
                result = jni.getFaceSideResult(rawdata, height, width);
            } else {
                result = jni.getVersoSideResult(rawdata, height, width);
            }
        } else {
            result = jni.getPapersResult(rawdata, height, width, zJBDetectResponseV2.getinPutCardSide());
        }

        zJBDetectResponseV2.setErrorCodeZJB(result.getErrorCode());
        zJBDetectResponseV2.setSharpnessZJB(result.getsharpness());
        zJBDetectResponseV2.setStabilityZJB(result.getStability());
        zJBDetectResponseV2.setCardDetectZJB(result.getCardDeteced());
        zJBDetectResponseV2.setDetailResultsZJB(result.getDetailResult());

        // 算法认为这是正反面，那么这个就是正反面
        if (result.getCardDeteced() == true) {
            zJBDetectResponseV2.setrecSide(zJBDetectResponseV2.getinPutCardSide());
        }

        if (result.getErrorCode() == 0) {
            // 获取截屏
            Bitmap resultBitmap = null;

            try {
                resultBitmap = ImageOperate.IntCalrawByteArray2RGBABitmap2(rawdata, width, height);
                // Lowercasing with Locale.US and removing spaces lets "Nexus 5X" match "nexus5x";
                // frames from that model are turned 180 degrees.
                String DEVICE_NAME = Build.MODEL.toLowerCase(Locale.US).replace(" ", "");
                if (DEVICE_NAME.contains("nexus5x")) {
                    resultBitmap = ImageOperate.rotateBmp(resultBitmap, 180);
                }

            } catch (Exception e) {
                // If rotation throws, the converted bitmap is still held; recycling and clearing
                // it makes the null check below mark the frame as broken off.
                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    resultBitmap.recycle();
                    resultBitmap = null;
                }
            } 

            if (resultBitmap == null) {
                // 截屏失败,不允许提交
                zJBDetectResponseV2.setisBreakOff(true);
            } else {
                // 截屏成功,将截屏bitmap放入API数据中
                zJBDetectResponseV2.setBitmap(resultBitmap);
            }
        }
    }

    @Override
    public boolean release() {
        // close acts on the shared singleton, not on anything owned by this object; the method
        // returns false in every case.
        JNIZDocAlgorithm jni = JNIZDocAlgorithm.getInstance();
        jni.close();
        return false;
    }

}
