/*
 * Loads the native library "ad_bitmaps" through SoLoaderShim, so whatever handler is installed
 * there decides the real loading. DEPENDENCIES is empty and cannot be modified.
 */
package com.lorrezo.android.asyncdisplay.nativecode;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BitmapsNativeLoader {
    public static final List DEPENDENCIES = Collections.unmodifiableList(new ArrayList());
    public static final String DSO_NAME = "ad_bitmaps";

    public BitmapsNativeLoader() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static void load() {
        SoLoaderShim.loadLibrary("ad_bitmaps");
    }
}
