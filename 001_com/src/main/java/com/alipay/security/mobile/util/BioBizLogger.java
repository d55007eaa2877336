package com.alipay.security.mobile.util;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Result log of one biometric business job (fingerprint register or check). The first call with a
 * context makes the logger; a call with null only hands back the one made before, or null if none
 * was made yet, so callers that have no context check it first.
 */
public class BioBizLogger {

    private static final String TAG = "BioBizLogger";
    private static BioBizLogger sInstance;

    private BioBizLogger() {
    }

    public static synchronized BioBizLogger getInstance(Context context) {
        if (sInstance == null && context != null) {
            sInstance = new BioBizLogger();
        }
        return sInstance;
    }

    /** Writes the job's result with its extension code to the trace log. */
    public void setResult(String result, String extend) {
        LoggerFactory.getTraceLogger().info(TAG, "result: " + result + ", " + extend);
    }
}
