/*
 * Routes log text and errors to a single hook set by setHook, and drops messages while no hook is
 * set. It also caches whether the app is debuggable, read from the context held by
 * H5ApplicationAgent. initDebugFlag and resetDebugFlag both just trigger that check, which
 * computes the value only once.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;
import com.alipay.android.cashier.h5container.framework.app.H5LogHook;

import java.util.Date;

public class H5Log {
	/**
	 * Whether is debuggable.
	 */
    private static int debuggable = -1;

    /**
     * H5Log hook.
     */
    private static H5LogHook hook;

    /**
     * Debuggable setting.
     */
    public static void initDebugFlag() {
        isDebuggable();
    }

    /**
     * Set h5 log hook.
     */
    public static void setHook(H5LogHook logHook) {
        hook = logHook;
    }

    /**
     * Log message.
     */
    public static void log(String message) {
        if (hook != null) {
            hook.onMessage(message);
        }
    }

    /**
     * Log formated message.
     */
    public static void logFormatted(String tag, String site, String message) {
        if (hook != null) {
            // Builds a two-digit year, month and day, a 24-hour time and milliseconds, all from
            // one Date so they agree, followed by tag, site and message, each in brackets.
            String msg = String.format(
                    "[%1$ty-%1$tm-%1$td %1$tH:%1$tM:%1$tS %1$tL][%2$s][%3$s][%4$s]",
                    new Date(), tag, site, message);

            hook.onMessage(msg);
        }
    }

    /**
     * Log error.
     */
    public static void logError(Throwable e) {
        if (hook != null) {
            hook.onError(e);
        } else {
            if (isDebuggable()) {
                Log.getStackTraceString(e);
                isDebuggable();
            }
        }
    }

    /**
     * Reset debuggable flag.
     */
    public static void resetDebugFlag() {
        isDebuggable();
    }

    /**
     * Judge weather application is debuggable.
     */
    private static boolean isDebuggable() {
        Context context = H5ApplicationAgent.getInstance().appContext;

        // While the context is null the flag stays -1 and false is returned, so a later call
        // retries; once set, it is never recomputed.
        if (debuggable == -1 && context != null) {
            try {
                boolean debuggableVar = (0 != (context
                        .getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
                debuggable = debuggableVar ? 1 : 0;
            } catch (Throwable e) {
                debuggable = 0;
            }
        }
        return debuggable == 1;
    }
}
