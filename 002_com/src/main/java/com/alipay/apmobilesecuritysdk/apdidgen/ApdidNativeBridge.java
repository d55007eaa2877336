/*
 * Declares static native methods for apdid generation, each implemented in native code and
 * returning string results.
 */
package com.alipay.apmobilesecuritysdk.apdidgen;

public class ApdidNativeBridge {
    public static native String getAD102(String str, int i);

    public static native String getDeviceInfo(String str, int i);

    public static native String getFileStat(String str, int i);

    public static native String[] getVersionWatermark(int i, int i2);

    public static native String needUpload(String str, int i);
}
