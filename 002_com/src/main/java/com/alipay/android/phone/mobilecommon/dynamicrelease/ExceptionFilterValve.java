/*
 * When run, registers a new CloudFixExceptionFilter as an exception handler agent on the
 * micro-application context, adding a fresh instance on each run.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * 注册运行时异常过滤器
 *
 */
public class ExceptionFilterValve implements Runnable {

    @Override
    public void run() {
        TraceLogger.d("DynamicRelease", "Register CloudFix Exception Filter.");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerExceptionHandlerAgent(new CloudFixExceptionFilter());
    }

}
