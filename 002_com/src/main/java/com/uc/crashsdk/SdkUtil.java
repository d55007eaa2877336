package com.uc.crashsdk;

/**
 * Settings of the crash SDK that the crash writers read.
 */
final class SdkUtil {
    /**
     * Most bytes of one crash log section; 0 or less writes without a cap.
     */
    static int logLimit = 1024 * 1024;

    private SdkUtil() {
    }

    static int getLimit() {
        return logLimit;
    }

    /**
     * Crash output is echoed to the debug log only while the debug switch is on.
     */
    static boolean isDebugEnabled() {
        return DebugSwitch.debug;
    }
}
