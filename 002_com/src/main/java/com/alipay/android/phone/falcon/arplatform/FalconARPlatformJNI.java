/*
 * Static wrapper over the native FalconSmartRecog library. The static initializer loads the
 * library once and records the outcome in sSoLoad. If loading failed, every public method returns
 * false, null or nothing without calling native code. Each public method holds the class lock, so
 * native init, detect, clear and parameter calls are serialized across threads. Exceptions from
 * native detect, gestureResize, setDetectRequest and init reach the caller, while the other
 * wrappers log and swallow them.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.util.log.LogUtil;

public class FalconARPlatformJNI {
    private static final int ALG_STATE_CLEAR = 0;
    private static final int ALG_STATE_INIT_SUCCESS = 1;
    private static final int ALG_STATE_INIT_FAIL = 2;
    /**
     * Holds the last init outcome. Both init variants write it, and this class reads it only in
     * log messages.
     */
    private static int sAlgState = ALG_STATE_CLEAR;
    private static String TAG = "FalconARPlatformJNI";
    /**
     * Set only by the static initializer. When it is false, every wrapper returns early.
     */
    private static volatile boolean sSoLoad = false;
    static {
        try {
            // System.loadLibrary throws UnsatisfiedLinkError when the library is missing or
            // incompatible. Catching Throwable keeps the class loadable, so callers see the flag
            // instead of an error.
            System.loadLibrary("FalconSmartRecog");
            sSoLoad = true;
            LogUtil.logInfo(TAG,"load library FalconSmartRecog succ");
        } catch (Throwable th) {
            sSoLoad = false;
            LogUtil.logError(TAG,th);
        }
    }

    private static native boolean init(byte[] modelByteArray,byte[] realRecogConfigArgs,boolean JSTrack);

    private static native boolean initNew(byte[] modelByteArray,byte[] realRecogConfigArgs,byte[] paramJsonByteArray);

    private static native void clear(byte[] realRecogConfigArgs);

    private static native boolean isTrackEngine(byte[] realRecogConfigArgs);

    private static native void setCamInfo(int camInfo,int send);

    private static native FalconARPlatformRecData detect(byte[] img,byte[] mask, int height,int width,int[] sensor);

    private static native void setDetectRequest(int request);

    private static native void setEnginePara(int cmd,int switchPara);

    private static native void setEngineParam(byte[] engineName,byte[] engineParamByteArray);

    private static native void resetEngine(byte[] engineName);

    private static native FalconARPlatformRecData gestureResize(byte[] img, int wOrig,
                                                                int wDesc, int hDesc, boolean rot);
    public static void algoSetDetectRequest(int detectRequest){
        synchronized (FalconARPlatformJNI.class){
            if(sSoLoad)
                setDetectRequest(detectRequest);
        }
    }

    public static void algoSetCamInfo(int cambos, int orientation){
        synchronized (FalconARPlatformJNI.class){
            if(sSoLoad){
                try {
                    setCamInfo(cambos,orientation);
                }catch(Throwable th){
                    LogUtil.logError(TAG,th);
                }
            }
        }
    }

    public static FalconARPlatformRecData algoDetect(byte[] img,byte[] mask,int h,int w,int [] sensor){
        synchronized (FalconARPlatformJNI.class){
            // Both buffers must be non-null, while h, w and sensor are passed through without
            // checks.
            if(!sSoLoad || img==null || mask==null){
                return null;
            }
            return detect(img,mask,h,w,sensor);
        }
    }

    public static FalconARPlatformRecData algo_gestureResize(byte[] dataFrame,int wOrig,int wDesc,int hDesc,boolean rot) {
        synchronized (FalconARPlatformJNI.class){
            if(!sSoLoad){
                return null;
            }
            return gestureResize(dataFrame,wOrig,wDesc,hDesc,rot);
        }
    }

    public static boolean algoInit(byte[] modelByteArray,byte[] realRecogConfigArgs ,boolean JSTrack) {
        synchronized (FalconARPlatformJNI.class){
            boolean result = false;
            if(!sSoLoad){
                return result;
            }
            LogUtil.logInfo(TAG,"algoInit sAlgState:"+sAlgState+",thread:"+Thread.currentThread().getName());
            // A null model array returns false without touching sAlgState, so the previous state
            // is kept. realRecogConfigArgs may be null on this path.
            if(modelByteArray==null){
                return result;
            }
            result = init(modelByteArray,realRecogConfigArgs,JSTrack);
            if(result){
                sAlgState = ALG_STATE_INIT_SUCCESS;
            } else{
                sAlgState = ALG_STATE_INIT_FAIL;
            }
            return result;
        }
    }

    //paramJsonByteArray 是模型参数数据
    public static boolean algoInitNew(byte[] modelByteArray,byte[] realRecogConfigArgs
            ,byte[] paramJsonByteArray) {
        synchronized (FalconARPlatformJNI.class){
            boolean result = false;
            if(!sSoLoad){
                return result;
            }
            LogUtil.logInfo(TAG,"algoInit sAlgState new:"+sAlgState);
            // Unlike algoInit, this also requires realRecogConfigArgs. paramJsonByteArray may be
            // null.
            if(modelByteArray==null || realRecogConfigArgs==null){
                return result;
            }
            // A native exception leaves result false, so sAlgState records it as
            // ALG_STATE_INIT_FAIL.
            try{
                result = initNew(modelByteArray,realRecogConfigArgs,paramJsonByteArray);
            } catch (Throwable e){
                LogUtil.logError(TAG,e);
            }

            if(result){
                sAlgState = ALG_STATE_INIT_SUCCESS;
            } else{
                sAlgState = ALG_STATE_INIT_FAIL;
            }
            LogUtil.logInfo(TAG,"algoInit sAlgState new end:"+sAlgState);
            return result;
        }
    }

    /**
     * Returns false both when the engine is not a tracking engine and when the native call could
     * not be made or threw.
     */
    public static boolean algoIsTrackEngine(byte[] paramByteArray) {
        synchronized (FalconARPlatformJNI.class){
            boolean result = false;
            if(!sSoLoad || paramByteArray == null){
                return result;
            }
            try{
                result = isTrackEngine(paramByteArray);
            }catch(Throwable e){
                LogUtil.logError(TAG,e);
            }
            return result;
        }
    }

    public static void algoClear(byte[] paramByteArray){
        synchronized (FalconARPlatformJNI.class){
            if(!sSoLoad){
                return;
            }
            try{
                // Native failures are logged and not rethrown, so callers that release resources
                // carry on.
                clear(paramByteArray);
            }catch(Throwable e){
                LogUtil.logError(TAG,e);
            }
        }
    }

    public static void algoSetEnginePara(int cmd,int switchPara){
        synchronized (FalconARPlatformJNI.class){
            if(!sSoLoad){
                return;
            }
            try{
                setEnginePara(cmd,switchPara);
            }catch(Throwable e){
                LogUtil.logError(TAG,e);
            }
        }
    }

    public static void algosetEngineParam(byte[] configKeyByteArray,byte[] engineParamByteArray){
        synchronized (FalconARPlatformJNI.class){
            // Returns silently when either array is null.
            if(!sSoLoad || configKeyByteArray==null || engineParamByteArray==null){
                return;
            }
            try{
                setEngineParam(configKeyByteArray,engineParamByteArray);
            }catch(Throwable e){
                LogUtil.logError(TAG,e);
            }
        }
    }

    public static void algoresetEngine(byte[] engineNameKeyByteArray){
        synchronized (FalconARPlatformJNI.class){
            if(!sSoLoad || engineNameKeyByteArray==null){
                return;
            }
            try{
                resetEngine(engineNameKeyByteArray);
            }catch(Throwable e){
                LogUtil.logError(TAG,e);
            }
        }
    }
}
