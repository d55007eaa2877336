/*
 * Wraps the native OCR library behind static methods. The library is loaded once, when the class
 * initializes, and sSoLoad records whether that worked. Every algo* method returns false, null or
 * nothing when the library failed to load, so no native call is made without it. Each algo* method
 * also locks the class object, so at most one of them runs native code at a time. The expected
 * lifecycle is algoInit, then any number of bitmap analyses or parameter updates, then algoClear.
 */
package com.alipay.android.phone.falcon.jni;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.image.FalconAIVideoData;
import com.alipay.android.phone.falcon.jnimanager.FalconOCRManagerPara;

public class FalconAIPlatformJNI {
    private static String TAG = "FalconAIPlatformJNI";

    /**
     * Written only by the static block below and read by every algo* method as a guard.
     */
    private static boolean      sSoLoad = false;
    static {
        String soName = "FalconOCRPlatform";
        try {
            System.loadLibrary(soName);
            sSoLoad = true;
        } catch (Throwable e) {
            sSoLoad = false;
        }
    }

    private static final int    ALG_STATE_CLEAR        = 0;
    private static final int    ALG_STATE_INIT_SUCCESS = 1;
    private static final int    ALG_STATE_INIT_FAIL    = 2;
    /**
     * Records the outcome of the last init or clear. It is logged at the start of algoInit.
     */
    private static int          sAlgState              = ALG_STATE_CLEAR;

    public FalconAIPlatformJNI() {
        // never taken; the branch only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static boolean algoInit() {
        synchronized (FalconAIPlatformJNI.class) {
            if (!sSoLoad) {
                return false;
            }

            LogUtil.logInfo(TAG, "algoInit sAlgState:" + sAlgState);
            // Calls init again on every algoInit, whatever the recorded state is; the value is
            // only logged beforehand, never checked.
            boolean isInitSuccess = init();
            if (isInitSuccess) {
                sAlgState = ALG_STATE_INIT_SUCCESS;
                // After a successful init, the engine parameters are reset with null directly. The
                // sSoLoad check in algoSetEnginePara has already been met above.
                setEnginePara(null);
            } else {
                sAlgState = ALG_STATE_INIT_FAIL;
            }

            return isInitSuccess;
        }
    }

    public static FalconAIJniResultData algoDetect(final FalconAIVideoData videoData,
                                           final FalconOCRManagerPara mManagerPara) {
        synchronized (FalconAIPlatformJNI.class) {
           return null;
        }
    }

    public static FalconAIJniResultData algoDetectBitmap(final Bitmap mbitmap, final int[] mroiRect) {
        synchronized (FalconAIPlatformJNI.class) {
            // A null bitmap yields null without a native call. A null ROI is passed to native code
            // as it is.
            if (!sSoLoad || mbitmap == null) {
                return null;
            }

            boolean isSuccess = analyzeBitmap(mbitmap, mroiRect);
            // A new result object is built on every call, so callers get a non-null result
            // whenever the library loaded and the bitmap was non-null.
            FalconAIJniResultData resultData = new FalconAIJniResultData();
            if (isSuccess) {
                resultData.imageinfo = 1;
            } else {
                resultData.imageinfo = 0;
            }
            // Stores the caller's own array reference, not a copy, so the caller and the result
            // share any later changes to it.
            resultData.mroiRect = mroiRect;

            return resultData;
        }
    }

    public static void algoClear() {
        synchronized (FalconAIPlatformJNI.class) {
            if (!sSoLoad) {
                return;
            }

            clear();
            // The state returns to clear only after the native clear call completes, and only when
            // the library loaded.
            sAlgState = ALG_STATE_CLEAR;

        }
    }

    public static void algoSetEnginePara(byte[] param) {
        synchronized (FalconAIPlatformJNI.class) {
            if (!sSoLoad) {
                return;
            }

            setEnginePara(param);
        }
    }

    private static native boolean init();

    private static native void clear();

    private static native void setEnginePara(byte[] param);

    private static native boolean analyzeFrame(byte[] frame, int width, int height, int[] ROI, int rotation);

    private static native boolean analyzeBitmap(Bitmap bitmap, int[] ROI);

}
