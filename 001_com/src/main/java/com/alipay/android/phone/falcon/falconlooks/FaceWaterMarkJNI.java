/*
 * Wraps the native face library behind synchronized static methods that share one load flag and
 * one init state. The static block loads the library. algo_init calls the native initialize only
 * while the state is ALG_STATE_CLEAR, and caches whatever it returns. The detect and track
 * wrappers reach native code only after that initialize returned 1. When the library failed to
 * load, algo_init returns -1 and the other wrappers return null.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class FaceWaterMarkJNI {
    private static String TAG = "FaceWaterMarkJNI";
    @SuppressWarnings("unused")
	private static boolean sSoLoad = false;
    @SuppressWarnings("unused")
	private static int sAlgState = 0;

    private static final int ALG_STATE_CLEAR = 0;
    private static final int ALG_STATE_INIT_SUCCESS = 1;
    private static final int ALG_STATE_INIT_FAIL = 2;
    /**
     * Return value of the first native initialize, handed back by every later algo_init call.
     */
    private static int initRes = -1;

    static {
        try {
            System.loadLibrary("FalconFaceDynamic");
            sSoLoad = true;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info(TAG,"loadlibrary fail");
            sSoLoad = false;
        }
    }

    public FaceWaterMarkJNI() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private native static byte[] getYData(Bitmap bitmap);

    private native static int initialize(byte[] modelpath,int imageWidth,int imageHeight,int detector);
    private native static faceData faceDetectNew(byte[] data, int imageWidth,int imageHeight,int mode);
    private native static faceData faceDetectforIn(byte[] data, int imageWidth,int imageHeight,int ApiMode);
    private native static faceData faceTrackNew(byte[] data, int imageWidth,int imageHeight,int mode,int rotate,float scale[], int kk,int ApiMode);
    private native static void release();

    public synchronized static int algo_init(byte[] modelpath,int imageWidth,int imageHeight,int detector){
        int res = -1;
        if(sSoLoad){
            if (modelpath!=null)
            {
            	
            	LoggerFactory.getTraceLogger().info(TAG, "algoState:"+sAlgState);
                // A state other than clear means initialize already ran, whether it passed or
                // failed. A failed first attempt is therefore not retried, and the cached code is
                // returned.
                if(sAlgState!=ALG_STATE_CLEAR)
                    res = initRes;
                else {
                    res = initialize(modelpath,imageWidth,imageHeight,detector);
                    initRes = res;
                    // Only a return of exactly 1 counts as success. Any other value, for example 0
                    // or -1, sets ALG_STATE_INIT_FAIL, which keeps the detect and track wrappers
                    // from ever calling native code.
                    if(res==1)
                        sAlgState = ALG_STATE_INIT_SUCCESS;
                    else
                        sAlgState = ALG_STATE_INIT_FAIL;
                    
                    LoggerFactory.getTraceLogger().info(TAG,"algo initres:"+res);
                    res = initRes;
                }
            }
        }
        return res;
    }

    public synchronized static faceData algo_faceDetectNew(byte[] mYUVData,int mFrameWidth, int mFrameHeight , int mFrameRotation)
    {
        faceData faceNew2=null;
        if(sSoLoad)
        {
            // Null data, a zero or negative width or height, or a state other than success each
            // leave the result null without entering native code.
            if((mYUVData!=null)&&(mFrameWidth>0)&&(mFrameHeight>0)&&(sAlgState==ALG_STATE_INIT_SUCCESS))
            {
                faceNew2=faceDetectNew(mYUVData,mFrameWidth,mFrameHeight,mFrameRotation);
            }
        }
        else
        {
            faceNew2=null;
        }
        return faceNew2;
    }

    public synchronized static faceData algo_faceDetectforIn(byte[] mYUVData,int mFrameWidth, int mFrameHeight, int ApiMode)
    {
        faceData faceNew2=null;
        if(sSoLoad)
        {
            if((mYUVData!=null)&&(mFrameWidth>0)&&(mFrameHeight>0)&&(sAlgState==ALG_STATE_INIT_SUCCESS))
            {
                faceNew2=faceDetectforIn(mYUVData,mFrameWidth,mFrameHeight,ApiMode);
            }
        }
        else
        {
            faceNew2=null;
        }
        return faceNew2;
    }

    public synchronized static faceData algo_faceTrackNew(byte[]bufferY,int mFrameWidth, int mFrameHeight, int mFrameRotation, int mRotation, float[] mCentre, int ref, int ApiMode) {
        faceData faceNew=null;
        if(sSoLoad) {
            if((bufferY!=null)&&(mFrameWidth>0)&&(mFrameHeight>0)&&(sAlgState==ALG_STATE_INIT_SUCCESS)) {
                // mCentre and ref are forwarded in order as the native scale array and kk
                // argument.
                faceNew=faceTrackNew(bufferY, mFrameWidth, mFrameHeight, mFrameRotation, mRotation,mCentre,ref,ApiMode);
            }
        }
        else
            faceNew=null;
        return faceNew;
    }
}
