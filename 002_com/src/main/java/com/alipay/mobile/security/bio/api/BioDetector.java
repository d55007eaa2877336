package com.alipay.mobile.security.bio.api;

import android.content.Context;

import com.alipay.mobile.security.bio.module.MicroModule;
import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * A caller's handle on the biometrics framework, made by BioDetectorBuilder. The framework's
 * services are reached through BioServiceManager; the handle keeps none of them.
 */
public class BioDetector {
    BioDetector(Context context, MicroModule module) {
    }

    /**
     * The caller is done with the handle.
     */
    public void destroy() {
        BioLog.i("BioDetector destroy");
    }
}
