/*
 * Stand-in for the crash SDK's debug echo (com.uc.crashsdk.upload), whose core is not shipped: it
 * writes the text to the debug log under the given level name.
 */
package com.uc.crashsdk.upload;

import android.util.Log;

public final class DebugLogger {

    public static void log(String level, String text) {
        Log.d("crashsdk", level + ": " + text);
    }
}
