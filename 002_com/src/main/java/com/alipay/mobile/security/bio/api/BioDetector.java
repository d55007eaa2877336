package com.alipay.mobile.security.bio.api;

import android.content.Context;

import com.alipay.mobile.security.bio.module.MicroModule;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * A caller's handle on the biometrics framework, made by BioDetectorBuilder. It holds the
 * framework's service manager until destroy().
 */
public class BioDetector {
    private Context context;
    private MicroModule module;
    private BioServiceManager serviceManager;

    BioDetector(Context context, MicroModule module) {
        this.context = context;
        this.module = module;
        this.serviceManager = BioServiceManager.getCurrentInstance();
    }

    /**
     * Lets go of the framework; the handle is of no use afterwards.
     */
    public void destroy() {
        BioLog.i("BioDetector destroy");
        this.serviceManager = null;
        this.module = null;
        this.context = null;
    }
}
