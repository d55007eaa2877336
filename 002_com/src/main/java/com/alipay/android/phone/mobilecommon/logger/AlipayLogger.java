/*
 * Connects the bio Logger API to the app's trace logger. Each level method passes the tag and
 * message to the matching LoggerFactory.getTraceLogger() call, and LoggingUtil turns throwables
 * into text.
 */
package com.alipay.android.phone.mobilecommon.logger;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.security.bio.utils.Logger;

public class AlipayLogger extends Logger {
    @Override
    public int verbose(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(tag, msg);
        // Every level method returns 0, whatever the trace logger did with the message.
        return 0;
    }

    @Override
    public int debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
        return 0;
    }

    @Override
    public int info(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
        return 0;
    }

    @Override
    public int warn(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
        return 0;
    }

    @Override
    public int error(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
        return 0;
    }

    @Override
    protected final String getStackTraceString(Throwable tr) {
        // Declared final, so subclasses cannot change how a throwable is rendered.
        return LoggingUtil.throwableToString(tr);
    }
}
