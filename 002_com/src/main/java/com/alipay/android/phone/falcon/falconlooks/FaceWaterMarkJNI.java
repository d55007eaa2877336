/*
 * Wraps the native face library behind static methods that check their inputs before every native
 * call and serialize all calls on the class lock. Two independent state machines are kept. The
 * tracker state moves from CLEAR to SUCCESS or FAIL through algo_init and returns to CLEAR only
 * through algo_release; a matching fit3D state is driven by algo_initFaceFit3D and
 * algo_releaseFaceFit3D. Detection and tracking calls run only in the tracker SUCCESS state, and
 * getFaceTrackInfo only in the fit3D SUCCESS state; otherwise they return null without entering
 * native code.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.graphics.Bitmap;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class FaceWaterMarkJNI {

    private static String TAG = "FaceWaterMarkJNI";
    private static boolean sSoLoad = false;//so是否加载成功
    public static final int ALG_STATE_CLEAR = 0;
    private static final int ALG_STATE_INIT_SUCCESS = 1;
    private static final int ALG_STATE_INIT_FAIL = 2;
    /**
     * Public so FaceInitSingleton can see a CLEAR state and rebuild its instance.
     */
    public static int sAlgState = ALG_STATE_CLEAR;//算法状态，是否初始化
    /**
     * Cached result of initialize, returned to later algo_init calls until algo_release resets it
     * to -1.
     */
    private static int initRes = -1;

    private static final int Fit3D_ALG_STATE_CLEAR = 0;
    private static final int Fit3D_ALG_STATE_INIT_SUCCESS = 1;
    private static final int Fit3D_ALG_STATE_INIT_FAIL = 2;
    /**
     * Uses the same three values as the tracker state but is kept separately.
     */
    private static int Fit3D_sAlgState = Fit3D_ALG_STATE_CLEAR;//算法状态，是否初始化
    private static int initFit3D = -1;

    static {
        // A failed load is caught so the class still loads. sSoLoad then stays false, and every
        // wrapper returns -1 or null, or does nothing.
        try{
            System.loadLibrary("FalconFaceDynamic");
            sSoLoad = true;
        }catch (Throwable t) {
            sSoLoad = false;
            LoggerFactory.getTraceLogger().info(TAG, "loadlibrary fail");
        }
    }
    /**
     * 初始化
     * @param caffemodelBytes   算法数据模型bytes数据
     * @param width             宽
     * @param height            高
     * @param srcid             用途标识
     * @return                  初始化状态    1 成功    -1 失败
     */
    public static int algo_init(byte[] caffemodelBytes, int width, int height, int srcid) {
        synchronized (FaceWaterMarkJNI.class) {
            // If the library is missing or no model bytes are given, returns -1 and leaves the
            // state unchanged.
            if (sSoLoad && caffemodelBytes != null) {
                LoggerFactory.getTraceLogger().info(TAG, "algo_init algoState in:" + sAlgState);
                // Initializes at most once per release cycle: a failed init is cached too, so
                // retrying needs algo_release first.
                if (sAlgState != ALG_STATE_CLEAR) {
                    return initRes;
                }
                initRes = initialize(caffemodelBytes, width, height, srcid);
                if (initRes == 1) {
                    sAlgState = ALG_STATE_INIT_SUCCESS;
                } else {
                    sAlgState = ALG_STATE_INIT_FAIL;
                }
                LoggerFactory.getTraceLogger().info(TAG, "algo_init algoState out:" + sAlgState);
                return initRes;
            }
            return -1;
        }
    }

    /**
     * Does nothing at all when the library failed to load, leaving the state as it is.
     */
    public static void algo_release() {
        synchronized(FaceWaterMarkJNI.class) {
            if (sSoLoad) {
                LoggerFactory.getTraceLogger().info(TAG, "algo_release algoState in:"+sAlgState);
                // Releasing twice is harmless; the second call returns here before reaching native
                // code.
                if (sAlgState == ALG_STATE_CLEAR) return;
                release();
                sAlgState = ALG_STATE_CLEAR;
                initRes = -1;
                LoggerFactory.getTraceLogger().info(TAG, "algo_release algoState out:"+sAlgState);
            }
        }
    }

    /* 对人脸tracking数据进一步做fit3D,获得face的更精细的坐标点和面部mesh数据
    并同时返回tracking的数据
     */
    public static faceData algo_faceTrackNew(byte[] yuvSrc, int width, int height, int angle, int frameid, float[] location, int bMultiThread,int bFlip){
        synchronized (FaceWaterMarkJNI.class) {
            // Width and height must be positive; zero or negative sizes return null, as does a
            // null frame.
            if (sSoLoad && yuvSrc != null && width > 0 && height > 0 && sAlgState == ALG_STATE_INIT_SUCCESS) {
                return faceTrackNew(yuvSrc, width, height, angle, frameid, location, bMultiThread, bFlip);
            }
            return null;
        }
    }

    /*
    * 只进行人脸检测返回人脸数据，同时初始化人脸的个数，坐标点，face的matrix一般矩阵全为0
    * 在前期的初始化人脸个数，初始化tracking信息的时候使用
     */

    public static faceData algo_faceDetectNew(byte[] yuvSrc, int width, int height, int frameid) {
        // Same gating as algo_faceTrackNew; only the native entry point differs.
        synchronized (FaceWaterMarkJNI.class) {
            if (sSoLoad && yuvSrc != null && width > 0 && height > 0 && sAlgState == ALG_STATE_INIT_SUCCESS) {
                return faceDetectNew(yuvSrc, width, height, frameid);
            }
            return null;
        }
    }

    public static faceData algo_faceDetectforIn(byte[] yuvSrc, int width, int height, int frameid) {
        synchronized (FaceWaterMarkJNI.class) {
            if (sSoLoad && yuvSrc != null && width > 0 && height > 0 && sAlgState == ALG_STATE_INIT_SUCCESS) {
                return faceDetectforIn(yuvSrc, width, height, frameid);
            }
            return null;
        }
    }

    /**
     *  进一步对人脸数据进行fit 3D 和tracking处理获得fit3D的人脸坐标点和tracking的matrix和id信息
     *
     * @param yuvOnly    传入的参数为yuv源数据
     * @param previewSizew  传入yuv数据的宽
     * @param previewSizeh  传入yuv的高
     * @return   返回FalconFaceData对象
     */
    public static FalconFaceData algo_getFaceTrackInfo(byte[] yuvOnly, int previewSizew, int previewSizeh, int originw, int originh, int scale, int flag){
        synchronized (FaceWaterMarkJNI.class) {
            // In this wrapper the check uses only the fit3D state, not the tracker state.
            if (sSoLoad && yuvOnly != null && previewSizew > 0 && previewSizeh > 0 && Fit3D_sAlgState == Fit3D_ALG_STATE_INIT_SUCCESS) {
                return getFaceTrackInfo(yuvOnly , previewSizew, previewSizeh, originw, originh, scale, flag);
            }
            return null;
        }
    }

    /**
     *  进一步初始化人脸fitting操作所要用到的参数数据
     *
     * @param fit3data    传入的参数为bytes数组源数据
     * @param  length  传入fit3Dbytes数据的长度
     * @return   返回int值 1 初始化成功 -1 初始化失败
     */
    public static int algo_initFaceFit3D(byte[] fit3data , int length) {
        synchronized (FaceWaterMarkJNI.class) {
            // A zero or negative length returns -1 without changing the fit3D state.
            if (sSoLoad && fit3data != null && length > 0) {
                LoggerFactory.getTraceLogger().info(TAG, "algo_initFaceFit3D algoState in:" + Fit3D_sAlgState);
                // As in algo_init, a cached success or failure is returned until
                // algo_releaseFaceFit3D clears it.
                if (Fit3D_sAlgState != Fit3D_ALG_STATE_CLEAR) {
                    return initFit3D;
                }
                initFit3D = initFaceFit3D(fit3data,length);
                if (initFit3D == 1) {
                    Fit3D_sAlgState = Fit3D_ALG_STATE_INIT_SUCCESS;
                } else {
                    Fit3D_sAlgState = Fit3D_ALG_STATE_INIT_FAIL;
                }
                LoggerFactory.getTraceLogger().info(TAG, "algo_initFaceFit3D algoState out:" + Fit3D_sAlgState);
                return initFit3D;
            }
            return -1;
        }
    }

    public static void algo_releaseFaceFit3D() {
        synchronized(FaceWaterMarkJNI.class) {
            if (sSoLoad) {
                LoggerFactory.getTraceLogger().info(TAG, "algo_releaseFaceFit3D algoState int:"+Fit3D_sAlgState);
                // Returns early when fit3D was never initialized or has already been released.
                if (Fit3D_sAlgState == Fit3D_ALG_STATE_CLEAR) return;
                releaseFaceFit3D();
                Fit3D_sAlgState = Fit3D_ALG_STATE_CLEAR;
                initFit3D = -1;
                LoggerFactory.getTraceLogger().info(TAG, "algo_releaseFaceFit3D algoState out:"+Fit3D_sAlgState);
            }
        }
    }
    private static native byte[] getYData(Bitmap argbBmp);
    /**
     * Its return is stored as initRes, and only 1 moves the state to SUCCESS.
     */
    private static native int initialize(byte[] caffemodelBytes, int width, int height, int srcid);

    private static native faceData faceDetectNew(byte[] yuvSrc, int width, int height, int frameid);

    private static native faceData faceDetectforIn(byte[] yuvSrc, int width, int height, int frameid);

    private static native faceData faceTrackNew(byte[] yuvSrc, int width, int height, int angle, int frameid, float[] location, int bMultiThread,int bFlip);
    private static native int initFaceFit3D(byte[] fit3data , int length);
    private static native FalconFaceData getFaceTrackInfo(byte[] yuvOnly, int previewSizew, int previewSizeh, int originw, int originh, int scale, int flag);
    private static native void release();
    private static native void releaseFaceFit3D();
}
