package com.alipay.mobile.security.bio.utils;

/**
 * Where a host sends the biometrics framework's log lines, one method a level. Each returns what
 * the host's log call returns.
 */
public abstract class Logger {

    public abstract int verbose(String tag, String msg);

    public abstract int debug(String tag, String msg);

    public abstract int info(String tag, String msg);

    public abstract int warn(String tag, String msg);

    public abstract int error(String tag, String msg);

    /**
     * The stack trace of tr as text, for logging it.
     */
    protected abstract String getStackTraceString(Throwable tr);
}
