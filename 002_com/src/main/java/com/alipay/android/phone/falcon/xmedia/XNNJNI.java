/*
 * Binds Java to the native neural-network library "xnn": a static block loads it once and records
 * the outcome in sSoLoad, and each xnn_ wrapper checks that flag before calling its native twin. A
 * caller gets a handle from xnn_init, passes it to the classify, detect, fillInput, forward and
 * output calls, and frees it with xnn_release. When loading failed, wrappers return 0, null or
 * -100 without touching native code. Every wrapper is static synchronized, so all native calls
 * made through them run one at a time on the class lock, across all handles.
 */
package com.alipay.android.phone.falcon.xmedia;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The JNI interface class for neural network.
 *
 */
public class XNNJNI {
    private static String TAG = "FalconXNNNI";

    private static final int SO_LOAD_ERR = 156;
    /**
     * Written only by the static initializer; volatile so every thread sees the final load result.
     * It stays false if loading threw, which turns every wrapper into a no-op.
     */
    public static volatile boolean sSoLoad = false;

    static {
        String libname = "";
        try {
            libname = "xnn";
            // System.loadLibrary maps "xnn" to the platform library file name and throws
            // UnsatisfiedLinkError when it is absent; catching Throwable below turns that into
            // sSoLoad false instead of a class-initialization failure.
            System.loadLibrary(libname);
            LoggerFactory.getTraceLogger().info(TAG, "load library XmediaXNN succ");

            sSoLoad = true;
            LoggerFactory.getTraceLogger().info(TAG, "load so succ");
        } catch (Throwable te) {
            sSoLoad = false;
            LoggerFactory.getTraceLogger().error(TAG, te);
        }
    }

    public static native long init(byte[] modelPath);

    public static native void release(long instance);

    public static native XNNResult classifyYuv(long instance, byte[] data, int width, int height, int[] rect, int transType);

    public static native XNNResult detectYuv(long instance, byte[] data, int width, int height, int[] rect, int transType);

    public static native XNNResult classifyImage(long instance, int[] imgData, int width, int height, int[] param);

    public static native XNNResult detectImage(long instance, int[] imgData, int width, int height, int[] param);

    public static native XNNResult detectImageBGRA(long instance, int[] imgData, int width, int height, int[] param);

    public static native int fillInput(long instance, byte[] storeName, float[] data, int length);

    public static native int forward(long instance);

    public static native XNNResult getOutputShape(long instance, byte[] storeName);

    public static native XNNResult getOutput(long instance, byte[] storeName);

    public static native XNNResult getShape(long instance, byte[] storeName);

    /**
     * Returns 0 without any native work when the library is not loaded.
     */
    synchronized public static long xnn_init(byte[] modelPath) {
        long result = 0;
        if (!sSoLoad) {
            return result;
        }
        return init(modelPath);
    }

    synchronized public static void xnn_release(long instance) {
        if (!sSoLoad) {
            return;
        }
        release(instance);
    }

    /**
     * param is handed to the native classifyYuv as its rect argument, and tranType is passed
     * through unchanged.
     */
    synchronized public static XNNResult xnn_classifyYuv(long instance, byte[] data, int width, int height, int[] param, int tranType) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return classifyYuv(instance, data, width, height, param, tranType);
    }

    synchronized public static XNNResult xnn_detectYuv(long instance, byte[] data, int width, int height, int[] param, int tranType) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return detectYuv(instance, data, width, height, param, tranType);
    }

    synchronized public static XNNResult xnn_classifyImage(long instance, int[] imgData, int width, int height, int[] param) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return classifyImage(instance, imgData, width, height, param);
    }

    synchronized public static XNNResult xnn_detectImage(long instance, int[] imgData, int width, int height, int[] param) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return detectImage(instance, imgData, width, height, param);
    }

    synchronized public static XNNResult xnn_detectImageBgra(long instance, int[] imgData, int width, int height, int[] param) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return detectImageBGRA(instance, imgData, width, height, param);
    }

    /**
     * -100 marks the library-not-loaded case; any other value comes from the native fillInput.
     */
    synchronized public static int xnn_fillInput(long instance, byte[] storeName, float[] data, int length) {
        if (!sSoLoad) {
            return -100;
        }
        return fillInput(instance, storeName, data, length);
    }

    synchronized public static int xnn_forward(long instance) {
        if (!sSoLoad) {
            return -100;
        }

        return forward(instance);
    }

    /**
     * Reads the input shape through the native getShape, not getOutputShape.
     */
    synchronized public static XNNResult xnn_getInputShape(long instance, byte[] storeName) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return getShape(instance, storeName);
    }

    synchronized public static XNNResult xnn_getOutput(long instance, byte[] storeName) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return getOutput(instance, storeName);
    }

    synchronized public static XNNResult xnn_getOutputShape(long instance, byte[] storeName) {
        XNNResult result = null;
        if (!sSoLoad) {
            return result;
        }

        return getOutputShape(instance, storeName);
    }
}
