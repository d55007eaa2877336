/*
 * Stand-in for the crash SDK's log helper (com.uc.crashsdk.upload), whose core is not shipped. Only
 * the members the project calls: a failure goes to the log; a file name is valid when it names a
 * file of the folder itself (not empty, no path separator, not "." or "..").
 */
package com.uc.crashsdk.upload;

import android.util.Log;

public final class SdkLog {
    private static final String TAG = "crashsdk";

    public static void logError(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static boolean isValidName(String name) {
        return name != null && name.length() > 0 && name.indexOf('/') < 0 && !".".equals(name) && !"..".equals(name);
    }
}
