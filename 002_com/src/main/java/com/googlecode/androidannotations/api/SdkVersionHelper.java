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

}
