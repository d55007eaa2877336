/*
 * Compresses a string into bytes through a native method whose library is loaded once, when the
 * class initializes.
 */
package com.alipay.pushsdk.util;

import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

public class ZipPushInit {
    public byte[] zipPushInit(String str) {
        return compress(str);
    }

    public native byte[] compress(String str);

    static {
        // Runs at class load, so the native library is present before any compress call.
        LibraryLoadUtils.loadLibrary("pushinitzip",false);
    }
}
