/*
 * Thin static wrappers over the app logger that prepend "Ant3D_" to the tag, then pass the tag,
 * the message and, where given, a throwable to the matching level: info, debug, warn or error.
 * Each method returns the logger's int result unchanged.
 */
package com.alipay.android.phone.device;

import com.alipay.alipaylogger.Log;

public final class Ant3DLog
{
    /**
     * Builds "Ant3D_" + tag through StringBuilder.append, so a null tag gives "Ant3D_null" rather
     * than throwing.
     */
    private static final String prefixTag(final String tag) {
        return new StringBuilder("Ant3D_").append(tag).toString();
    }
    
    public static int info(final String tag, final String message) {
        return Log.i(prefixTag(tag), message);
    }

    /** Logs the message at info level with the throwable's stack trace after it. */
    public static int info(final String tag, final String message, final Throwable t) {
        return Log.i(prefixTag(tag), message + '\n' + android.util.Log.getStackTraceString(t));
    }

    public static int debug(final String tag, final String message) {
        return Log.d(prefixTag(tag), message);
    }
    
    public static int errorWithThrowable(final String tag, final String message, final Throwable t) {
        return Log.e(prefixTag(prefixTag(tag)), message, t);
    }
    
    public static int error(final String tag, final String message) {
        return Log.e(prefixTag(tag), message);
    }
    
    public static int warn(final String tag, final String message) {
        return Log.w(prefixTag(tag), message);
    }
    
    /**
     * Makes the same call as info(tag, message): the tag gets one prefix and the message is logged
     * at info level.
     */
    public static int infoWithPrefix(final String tag, final String message) {
        return Log.i(prefixTag(tag), message);
    }
    
    public static int errorWithPrefix(final String tag, final String message) {
        return Log.e(prefixTag(prefixTag(tag)), message);
    }
}
