/*
 * Static logging facade that forwards each call to a replaceable DPLoggerImpl. It starts with the
 * silent default, setDPLogImpl swaps in another implementation for all callers, and setting null
 * turns every call into a no-op through the null checks.
 */
package com.alipay.dexpatch.util;

import android.util.Log;

public class DPLogger {

    public interface DPLoggerImpl {

        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void printStackTrace(String tag, Throwable throwable, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);

    }

    private static DPLoggerImpl impl;

    // default implementation produces no output
    private static DPLoggerImpl defaultImpl = new DPLoggerImpl() {
        @Override
        public void d(String tag, String msg) {

        }

        @Override
        public void e(String tag, String msg) {

        }

        @Override
        public void i(String tag, String msg) {

        }

        @Override
        public void printStackTrace(String tag, Throwable throwable, String msg) {
            // A null message is replaced with an empty string before the stack trace text is
            // appended.
            if (msg == null) {
                msg = "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(msg);
            sb.append("  ");
            sb.append(Log.getStackTraceString(throwable));
        }

        @Override
        public void v(String tag, String msg) {

        }

        @Override
        public void w(String tag, String msg) {

        }
    };

    static {
        impl = defaultImpl;
    }

    public static void d(String tag, String msg) {
        if (impl != null) {
            impl.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (impl != null) {
            impl.e(tag, msg);
        }
    }

    public static DPLoggerImpl getImpl() {
        return impl;
    }

    public static void i(String tag, String msg) {
        if (impl != null) {
            impl.i(tag, msg);
        }
    }

    public static void printStackTrace(String tag, Throwable throwable, String msg) {
        if (impl != null) {
            impl.printStackTrace(tag, throwable, msg);
        }
    }

    /**
     * Takes effect for every later call from any class; passing null disables logging entirely.
     */
    public static void setDPLogImpl(DPLoggerImpl impl) {
        DPLogger.impl = impl;
    }

    public static void v(String tag, String msg) {
        if (impl != null) {
            impl.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (impl != null) {
            impl.w(tag, msg);
        }
    }
}
