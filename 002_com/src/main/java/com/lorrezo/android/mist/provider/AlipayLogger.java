/*
 * Routes SDK log calls to the host trace logger under the fixed tag MIST-SDK, choosing the method
 * by the Android log level constant; verbose, debug and info drop the throwable, while warn and
 * error pass it on.
 */
package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.mist.api.Config.Logger;
import com.lorrezo.android.mist.api.MistCore;

public class AlipayLogger implements Config.Logger {
    final static String TAG = "MIST-SDK";

    @Override
    public void log(int level, String str, Throwable e) {
        switch (level) {
            case android.util.Log.VERBOSE:
                LoggerFactory.getTraceLogger().verbose(TAG, str);
                break;
            case android.util.Log.DEBUG:
                LoggerFactory.getTraceLogger().debug(TAG, str);
                break;
            case android.util.Log.INFO:
                LoggerFactory.getTraceLogger().info(TAG, str);
                break;
            case android.util.Log.WARN:
                LoggerFactory.getTraceLogger().warn(TAG, str, e);
                break;
            case android.util.Log.ERROR:
                LoggerFactory.getTraceLogger().error(TAG, str, e);
                break;
            // In debug mode this level aborts the caller with a RuntimeException wrapping the
            // message and cause; otherwise it recurses once as an ERROR entry.
            case 7: // exception level: thrown in debug, logged as error otherwise
                if (MistCore.getInstance().isDebug()) {
                    throw new RuntimeException(str, e);
                } else {
                    log(android.util.Log.ERROR, str, e);
                }
                break;
            // Levels not listed above are dropped without any output.
            default:
                break;
        }

    }

}
