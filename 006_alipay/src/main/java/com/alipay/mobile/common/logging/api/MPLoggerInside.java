package com.alipay.mobile.common.logging.api;

import android.app.Application;

/**
 * Sets up logging from inside a component when the framework has not done it: the loggers get the
 * application, and the business is recorded in the log context as "bizType".
 */
public class MPLoggerInside {

    public static void init(Application application, BizType bizType) {
        LoggerFactory.init(application);
        LoggerFactory.getLogContext().putContextParam("bizType", bizType.name());
    }
}
