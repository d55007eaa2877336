package com.alipay.mobile.common.logging.util.crash;

/**
 * Values the crash handling reads when a crash is caught.
 */
public class CrashConstants {
    /** How long, in ms, the crash handling waits by default before the process goes down. */
    public static long sCrashDefWaitTime = 0;
}
