package com.alipay.mobile.quinox.log;

/**
 * Where quinox's Log writes. Each method returns the number of bytes written, as android's Log
 * does.
 */
public abstract class Logger {
    public abstract int verbose(String tag, String msg);

    public abstract int debug(String tag, String msg);

    public abstract int info(String tag, String msg);

    public abstract int warn(String tag, String msg);

    public abstract int error(String tag, String msg);

    public abstract String getStackTraceString(Throwable tr);
}
