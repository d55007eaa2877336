package com.alipay.mobile.security.bio.api;

import android.content.Context;

import com.alipay.mobile.security.bio.module.MicroModule;

/**
 * Makes the BioDetector a caller uses to reach the biometrics framework.
 */
public class BioDetectorBuilder {

    /**
     * module may be null.
     */
    public static BioDetector create(Context context, MicroModule module) {
        return new BioDetector(context, module);
    }
}
