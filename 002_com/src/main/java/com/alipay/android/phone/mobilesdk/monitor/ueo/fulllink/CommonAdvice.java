/*
 * Serves two pointcut kinds with one advice and tells them apart by the className signature
 * string. Before startApp runs, it posts a StartAppRunnable. After onWindowFocusChanged runs on
 * either base activity, it posts a WindowFocusRunnable. Each runnable gets the current time,
 * target and arguments and is run through the HandlerFactory handler. Errors are logged and not
 * propagated into the intercepted method.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.StartAppRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.WindowFocusRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class CommonAdvice implements Advice {

    @Override
    public Pair onCallAround(String className, Object obj, Object[] methodArgs) {
        return null;
    }

    @Override
    public void onCallBefore(String className, Object obj, Object[] methodArgs) {

    }

    @Override
    public void onCallAfter(String className, Object obj, Object[] methodArgs) {

    }

    @Override
    public Pair onExecutionAround(String className, Object obj, Object[] methodArgs) {
        return null;
    }

    @Override
    public void onExecutionBefore(String className, Object obj, Object[] methodArgs) {
        try {
            // Window-focus interceptions also reach this before-hook and are dropped here, because
            // only the exact startApp signature passes.
            if (!"void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)".equals(className)) {
                return;
            }
            // Stamped before startApp executes, so the time marks when the start was requested.
            long clockTime = System.currentTimeMillis();
            Runnable runnable = new StartAppRunnable(clockTime, className, obj, methodArgs);
            HandlerFactory.getInstance().handler.post(runnable);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", throwable);
        }
    }

    @Override
    public void onExecutionAfter(String className, Object obj, Object[] methodArgs) {
        try {
            // Either base activity's signature passes; startApp interceptions reaching this
            // after-hook are dropped.
            if (!"void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)".equals(className)
                    && !"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)".equals(className)) {
                return;
            }
            // Stamped after onWindowFocusChanged has run.
            long clockTime = System.currentTimeMillis();
            Runnable runnable = new WindowFocusRunnable(clockTime, className, obj, methodArgs);
            HandlerFactory.getInstance().handler.post(runnable);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", throwable);
        }
    }

}
