/*
 * Stand-in for the log sink of a carrier's one-tap sign-in SDK (outside SDK, not served here).
 * Only the members the project calls.
 */
package com.cmic.sso.sdk.auth;

public interface TraceLogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable t);

    void error(String tag, String msg, Throwable t);

    void verbose(String tag, String msg);
}
