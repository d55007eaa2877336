package com.alipay.android.launcher;

/**
 * Hears the end of a gesture check started from the launcher: the result status and the
 * fingerprint login information, if a fingerprint was used.
 */
public interface GestureValidateListener {
    void onGestureFinished(String resultStatus, String fingerprintLoginInfo);
}
