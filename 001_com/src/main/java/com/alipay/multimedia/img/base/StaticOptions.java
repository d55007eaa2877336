/*
 * Process-wide image flags set when the class loads: supportNativeProcess is fixed once from
 * NativeSupportHelper, while jniDebug starts false and useRandomAccessFileExif starts true, and
 * both stay writable.
 */
package com.alipay.multimedia.img.base;

import com.alipay.multimedia.img.utils.NativeSupportHelper;

public class StaticOptions {
    public static final boolean supportNativeProcess;
    public static boolean jniDebug;
    public static boolean useRandomAccessFileExif;

    static {
        supportNativeProcess = NativeSupportHelper.isSupportNativeProcess();
        jniDebug = false;
        useRandomAccessFileExif = true;
    }

    public StaticOptions() {
    }
}
