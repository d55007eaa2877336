/*
 * Stand-in for the crash SDK's settings helper (com.uc.crashsdk), whose core is not shipped. Only
 * the members the project calls: the byte cap of a crash log and the debug switch.
 */
package com.uc.crashsdk;

final class SdkUtil {
    /** Bytes a crash log may hold; 0 or less means no cap. */
    static int logLimit = 0;
    static boolean debugEnabled = false;

    static int getLimit() {
        return logLimit;
    }

    static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
