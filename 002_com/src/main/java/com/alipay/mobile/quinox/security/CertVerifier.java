package com.alipay.mobile.quinox.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Arrays;

/**
 * Checks that a bundle file or an APK is signed with the certificates the app itself is signed with.
 */
public final class CertVerifier {
    private final boolean verifyBundle;
    private Context context;
    private Signature[] appSignatures;

    public CertVerifier(boolean verifyBundle) {
        this.verifyBundle = verifyBundle;
    }

    public final synchronized void init(Context context) {
        if (this.appSignatures != null) {
            return;
        }
        this.context = context;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            this.appSignatures = info.signatures;
        } catch (Throwable e) {
            TraceLogger.w("CertVerifier", e);
        }
    }

    // with bundle verification off every bundle passes
    public final boolean checkSign(Bundle bundle) {
        if (!this.verifyBundle) {
            return true;
        }
        return verifyApk(bundle.getLocation());
    }

    public final boolean verifyApk(String apkFilePath) {
        if (this.context == null || this.appSignatures == null || apkFilePath == null) {
            return false;
        }
        PackageInfo info = this.context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null) {
            TraceLogger.w("CertVerifier", "no signatures in " + apkFilePath);
            return false;
        }
        return Arrays.equals(this.appSignatures, info.signatures);
    }
}
