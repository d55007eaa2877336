/*
 * Logging facade whose methods all discard their input. The debug switches return false, and the
 * warn and error variants only build a caller-tagged line. getClassMsg walks the stack to name the
 * file, method and line of the code that called the logger.
 */
package com.alibaba.coin.module;

public class LogUtils {

    public static final String TAG = "voice_assistant";

    public static final boolean DEBUG = false;

    public static final int DEBUGGABLE = 5;
    public static final int DEBUGGABLE_TAG = 2;


    public static boolean isMotuDebug() {
        return false;
    }


    public static boolean isParamsDebug() {
        return false;
    }

    public static boolean isLoginSDKDebug() {
        return false;
    }

    public static boolean isWindVaneLog() {
        return false;
    }


    /**
     * Verbose, debug and info calls do nothing, so arguments cost only their construction at the
     * call site.
     */
    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    // The message is built but not written anywhere.
    public static void w(String msg) {
        String line = getClassMsg() + msg;
    }

    public static void w(String tag, String msg) {
        String line = getClassMsg() + msg;
    }

    public static void e(String msg) {
        String line = getClassMsg() + msg;
    }

    public static void e(String tag, String msg) {
        String line = getClassMsg() + msg;
    }

    /**
     * Index 0 is this method and index 1 is the w or e method that called it, so index 2 is their
     * caller. Calling this from any other depth would name the wrong frame.
     */
    private static String getClassMsg() {
        StackTraceElement[] mElements = new Throwable().fillInStackTrace()
                .getStackTrace();
        StackTraceElement thisMethodStack = mElements[2];
        return "[" + thisMethodStack.getFileName() + " "
                + thisMethodStack.getMethodName() + "() :: line "
                + thisMethodStack.getLineNumber() + "] --> ";
    }

}
