package com.alipay.mobile.quinox.log;

/**
 * Quinox's log front end. It writes through the Logger set with setLogger, and through
 * android.util.Log until one is set. A throwable is appended to the message as its stack trace.
 */
public final class Log {
    private static volatile Logger sLogger = new Logger() {
        @Override
        public int verbose(String tag, String msg) {
            return android.util.Log.v(tag, msg);
        }

        @Override
        public int debug(String tag, String msg) {
            return android.util.Log.d(tag, msg);
        }

        @Override
        public int info(String tag, String msg) {
            return android.util.Log.i(tag, msg);
        }

        @Override
        public int warn(String tag, String msg) {
            return android.util.Log.w(tag, msg);
        }

        @Override
        public int error(String tag, String msg) {
            return android.util.Log.e(tag, msg);
        }

        @Override
        public String getStackTraceString(Throwable tr) {
            return android.util.Log.getStackTraceString(tr);
        }
    };

    private Log() {
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    private static String join(String msg, Throwable tr) {
        return msg + '\n' + sLogger.getStackTraceString(tr);
    }

    public static int v(String tag, String msg) {
        return sLogger.verbose(tag, msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return sLogger.verbose(tag, join(msg, tr));
    }

    public static int v(String tag, Throwable tr) {
        return sLogger.verbose(tag, sLogger.getStackTraceString(tr));
    }

    public static int d(String tag, String msg) {
        return sLogger.debug(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return sLogger.debug(tag, join(msg, tr));
    }

    public static int d(String tag, Throwable tr) {
        return sLogger.debug(tag, sLogger.getStackTraceString(tr));
    }

    public static int i(String tag, String msg) {
        return sLogger.info(tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return sLogger.info(tag, join(msg, tr));
    }

    public static int i(String tag, Throwable tr) {
        return sLogger.info(tag, sLogger.getStackTraceString(tr));
    }

    public static int w(String tag, String msg) {
        return sLogger.warn(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return sLogger.warn(tag, join(msg, tr));
    }

    public static int w(String tag, Throwable tr) {
        return sLogger.warn(tag, sLogger.getStackTraceString(tr));
    }

    public static int e(String tag, String msg) {
        return sLogger.error(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return sLogger.error(tag, join(msg, tr));
    }

    public static int e(String tag, Throwable tr) {
        return sLogger.error(tag, sLogger.getStackTraceString(tr));
    }
}
