package com.alipay.security.mobile.auth;

import android.util.Log;

/**
 * Log of the authenticators (fingerprint, bracelet, unlock): writes through android.util.Log,
 * each kind under its own tag.
 */
public class AuthenticatorLOG {

    private static final String TAG = "Authenticator";
    private static final String TAG_FP = "AuthenticatorFP";
    private static final String TAG_UNLOCK = "AuthenticatorUnlock";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void error(String tag, Throwable e) {
        Log.e(TAG, String.valueOf(tag), e);
    }

    /** A step of a fingerprint job, with its result and time cost. */
    public static void fpInfo(String msg) {
        Log.i(TAG_FP, String.valueOf(msg));
    }

    /** A fingerprint job that ended with an exception. */
    public static void fpInfo(Throwable e) {
        Log.i(TAG_FP, "", e);
    }

    public static void log_unlock(String msg) {
        Log.i(TAG_UNLOCK, String.valueOf(msg));
    }
}
