/*
 * Wraps a CertVerifier built with the verify flag and passes it the context before every check.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.Context;

import com.alipay.mobile.quinox.security.CertVerifier;
import com.alipay.mobile.quinox.utils.TraceLogger;

public final class BundleVerifier {
    Context context;
    private BundleManager bundleManager;
    CertVerifier certVerifier;
    private final boolean inited;

    public BundleVerifier(Context context, BundleManager bm, boolean verifyBundle) {
        this.inited = true;
        this.context = context;
        this.bundleManager = bm;
        this.certVerifier = new CertVerifier(verifyBundle);
    }

    /**
     * Checks the bundle's signature, passing any exception straight to the caller.
     */
    public final boolean checkBundleSign(Bundle bundle) {
        this.certVerifier.init(this.context);
        return this.certVerifier.checkSign(bundle);
    }

    /**
     * Any throwable during APK verification is logged and reported as false, so callers see only
     * true or false.
     */
    public final boolean verifyApkFile(String apkFilePath) {
        this.certVerifier.init(this.context);
        try {
            return this.certVerifier.verifyApk(apkFilePath);
        } catch (Throwable e) {
            TraceLogger.w("BundleVerifier", e);
            return false;
        }
    }
}
