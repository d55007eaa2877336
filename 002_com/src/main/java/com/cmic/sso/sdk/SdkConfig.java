/*
 * Static SDK-wide settings: an optional logger, two 12000 default timeouts and an initialization
 * flag.
 */
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.TraceLogger;

public final class SdkConfig {
    /** 日志 */
    public static TraceLogger logger = null;
    public static int connectTimeout = 12000;
    public static int readTimeout = 12000;
    public static boolean initialized = false;

}
