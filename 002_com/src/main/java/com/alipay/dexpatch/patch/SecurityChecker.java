package com.alipay.dexpatch.patch;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;

/**
 * Keeps the fingerprints (MD5) of patch files that passed the security check, in the dexpatch
 * preferences under "fp_" and the file's path.
 */
public class SecurityChecker {
    private static final String TAG = "DexP.SecurityChecker";
    private static final String KEY_PREFIX = "fp_";

    private final Context context;
    private final boolean isEncrypted;

    public SecurityChecker(Context context, boolean isEncrypted) {
        this.context = context;
        this.isEncrypted = isEncrypted;
    }

    /**
     * Forgets the file's fingerprint, so the file counts as unchecked again.
     */
    public void removeFingerPrint(File patchFile) {
        if (context == null || patchFile == null) {
            return;
        }
        SharedPreferences sp = DPFileUtil.getDPSharedPreferences(context);
        sp.edit().remove(KEY_PREFIX + patchFile.getAbsolutePath()).commit();
        DPLogger.i(TAG, "removeFingerPrint: " + patchFile + ", encrypted=" + isEncrypted);
    }
}
