package com.ali.user.mobile.log;

/**
 * Performance log of the login: marks when a login starts.
 */
public class PerformanceLogAgent {

    /**
     * The login button was pressed; the login's time is counted from here.
     */
    public static void logStart() {
        AliUserLog.d("PerformanceLogAgent", "login start:" + System.currentTimeMillis());
    }
}
