package com.alipay.euler.andfix.log;

import android.util.Log;

/**
 * Base of the hot-patch loggers. The short methods (i, w, e) drop messages below logLevel
 * (android.util.Log levels), add the stack of a throwable to the message and pass it on to the
 * subclass; a subclass returns -1 when it could not write.
 */
public abstract class Logger {
    int logLevel = Log.VERBOSE;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public abstract int debug(String tag, String msg);

    public abstract int error(String tag, String msg);

    public abstract int info(String tag, String msg);

    public abstract int verbose(String tag, String msg);

    public abstract int warn(String tag, String msg);

    /** Leaves a trace of a failed fix; this one writes nothing. */
    public int footprint(String msg) {
        return 0;
    }

    public int i(String tag, String msg) {
        return this.logLevel <= Log.INFO ? info(tag, msg) : 0;
    }

    public int i(String tag, String msg, Throwable t) {
        return i(tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public int w(String tag, String msg) {
        return this.logLevel <= Log.WARN ? warn(tag, msg) : 0;
    }

    public int w(String tag, Throwable t) {
        return w(tag, Log.getStackTraceString(t));
    }

    public int w(String tag, String msg, Throwable t) {
        return w(tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public int e(String tag, String msg) {
        return this.logLevel <= Log.ERROR ? error(tag, msg) : 0;
    }

    public int e(String tag, Throwable t) {
        return e(tag, Log.getStackTraceString(t));
    }

    public int e(String tag, String msg, Throwable t) {
        return e(tag, msg + '\n' + Log.getStackTraceString(t));
    }
}
