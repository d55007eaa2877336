package com.googlecode.androidannotations.api;

import android.os.Build;

public class SdkVersionHelper {

    public static int getSdkInt() {
        int sdkVersion;
        // Releases whose version string starts with "1.5" are reported as SDK level 3 without
        // calling HelperInternal.
        if (Build.VERSION.RELEASE.startsWith("1.5")) {
            sdkVersion = 3;
        } else {
            sdkVersion = SdkVersionHelper.HelperInternal.getSDKInt();
        }

        return sdkVersion;
    }

    /**
     * Reads the SDK level; kept apart so that SdkVersionHelper loads on any release.
     */
    static class HelperInternal {

        static int getSDKInt() {
            return Build.VERSION.SDK_INT;
        }
    }

}
