package com.uc.crashsdk.upload;

import android.util.Log;

/**
 * Error log of the crash SDK's own failures, and the check of a crash file's name.
 */
public final class SdkLog {
    private static final String TAG = "crashsdk";

    private SdkLog() {
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "crash sdk error", throwable);
    }

    /**
     * A crash file name is a plain, non-empty name inside the crash folder: no path separator, and
     * not a hidden file.
     */
    public static boolean isValidName(String name) {
        return name != null && name.length() > 0 && name.indexOf('/') < 0 && !name.startsWith(".");
    }
}
