/*
 * Application engine whose createApplication returns a new TinyBootloadApplication on each call;
 * TinyBootloadServiceImpl registers it under the tinyApp engine type.
 */
package com.alipay.tinybootloader;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.IApplicationEngine;
import com.alipay.mobile.framework.app.MicroApplication;

class TinyBootloadServiceImpl$TinyEngine
    implements IApplicationEngine
{

    public MicroApplication createApplication()
    {
        LoggerFactory.getTraceLogger().info("TinyBootloader", "TinyBootloadService createApplication");
        return new TinyBootloadApplication();
    }
}
