/*
 * Static logging facade that sends each message, with its android.util.Log level, to the logger
 * set in the Mist config. When none is set, it uses a lazily created DefaultLogger.
 */
package com.lorrezo.android.mist.util;

import android.util.Log;

import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.MistCore;

public class KbdLog {
    static final String TAG = "MIST-SDK";

    static Config.Logger sDefaultLogger;
    static Config.Logger sLogger;

    public static void d(String message) {
        getLogger().log(Log.DEBUG, message, null);
    }

    public static void e(String message) {
        getLogger().log(Log.ERROR, message, null);
    }

    public static void e(String message, Throwable throwable) {
        getLogger().log(Log.ERROR, message, throwable);
    }

    static Config.Logger getLogger() {
        // The config is checked on every call, so a logger installed later takes effect at once.
        if ((MistCore.getInstance().getConfig() != null) && (MistCore.getInstance().getConfig().getLogger() != null)) {
            return MistCore.getInstance().getConfig().getLogger();
        } else if (sDefaultLogger == null) {
            sDefaultLogger = new DefaultLogger();
        }

        return sDefaultLogger;
    }

    public static void i(String message) {
        getLogger().log(Log.INFO, message, null);
    }

    public static void v(String message) {
        getLogger().log(Log.VERBOSE, message, null);
    }

    public static void w(String message) {
        getLogger().log(Log.WARN, message, null);
    }

    static class DefaultLogger implements Config.Logger {
        DefaultLogger() {
        }

        /**
         * Only ASSERT is acted on: in debug mode it throws a RuntimeException, otherwise it is
         * re-sent as ERROR. This switch has no ERROR case, so other levels produce no output here.
         */
        @Override public void log(int level, String message, Throwable throwable) {
            switch (level) {
                case Log.ASSERT:
                    if (MistCore.getInstance().isDebug()) {
                        throw new RuntimeException(message, throwable);
                    } else {
                        log(Log.ERROR, message, throwable);
                    }
                    break;
            }
        }
    }
}
