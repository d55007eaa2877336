/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * one so stop can restore it. Crashes on main, on the named init threads, or on any thread while
 * LogUtil.isDebug is true are logged and reported unless they match two known cases. They are then
 * fed to StartupSafeguard and passed on to the previous handler. Crashes on other threads are
 * never forwarded; their stack trace only goes to an ArrayMap cache check.
 */
package com.alipay.mobile.quinox;

import android.content.Context;
import android.util.Log;

import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.SystemUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.crash.CrashCenter;

/**
 * application异常处理类
 */
public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static String TAG = "ExceptionHandler";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ExceptionHandler instance = null;

    /**
     * 原先的UncaughtException处理类的实例
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private ExceptionHandler() {
    }

    /**
     * 单例模式
     */
    public static ExceptionHandler getInstance() {
        if (instance == null) {
            synchronized (ExceptionHandler.class) {
                if (instance == null) {
                    instance = new ExceptionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 捕获异常
     */
    public final void setUp(Context context) {
        // 如果系统缺省的UncaughtExceptionHandler不是我们
        // 就把系统缺省的UncaughtExceptionHandler赋值给mDefaultHandler变量
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            // 默认的异常处理器实例
            this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // 把ExceptionHandler设置为系统缺省的UncaughtExceptionHandler
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * 停止捕获异常
     */
    public final void stop() {
        // Restores whatever handler setUp saved; if setUp never stored one, this is null and
        // clears the default handler.
        Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
    }

    /**
     * 拦截UncaughtException
     */
    public final void uncaughtException(Thread thread, Throwable ex) {
        TraceLogger.i(TAG, "ExceptionHandler got Exception.");
        String threadName = null;

        // Class-loading failures first ask StartupSafeguard to stop the optimized host class
        // loader. Any error there is swallowed so handling continues.
        if (ex instanceof ClassNotFoundException || ex instanceof NoClassDefFoundError) {
            try {
                StartupSafeguard.getInstance().stopOptHostClassLoader();
            } catch (Throwable ignore) {
            }
        }

        try {
            if (thread == null) {
                threadName = Thread.currentThread().getName();
            } else {
                threadName = thread.getName();
            }
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
        // "main" is matched ignoring case and the other names exactly. While LogUtil.isDebug is
        // true, every thread takes this branch.
        if ("main".equalsIgnoreCase(threadName) || "LauncherApplication.Init".equals(threadName)
                || "doInstallMultiDex".equals(threadName) ||
                "LocalBroadcastManager.SubThread".equals(threadName) || LogUtil.isDebug()) {
            TraceLogger.e(TAG, "QuinoxExceptionHandler: This is the exception that cause Crash.", ex);
            CrashCenter.sLastJavaCrashTime = System.currentTimeMillis();
            // 以下两类异常不上报崩溃
            boolean skipCrashReport = false;
            try {
                // The report is skipped only for an IllegalAccessError with exactly this message,
                // or a ClassNotFoundException naming the receiver class below. The safeguard steps
                // and forwarding still run for both.
                if (ex instanceof IllegalAccessError) {
                    String illegalAccessErrorMsg = "Class ref in pre-verified class resolved to unexpected implementation";
                    if (illegalAccessErrorMsg.equals(ex.getMessage())) {
                        skipCrashReport = true;
                    }
                }
                if (ex instanceof ClassNotFoundException && null != ex.getMessage() && ex.getMessage().contains("com.taobao.infsword.service.AppInstallReceiver")) {
                    skipCrashReport = true;
                }
            } catch (Throwable e) {
                TraceLogger.w(TAG, e);
            }
            if (!skipCrashReport) {
                MonitorLogger.sendCrash(ex);
            }

            try {
                // The three safeguard calls share one try, so a failure in the first skips the
                // other two.
                StartupSafeguard.getInstance().handleContinuousCrash(0, ex);
                StartupSafeguard.getInstance().handleCrashOnStartup();
                StartupSafeguard.getInstance().updateLaunchTimeWhenCrash();
            } catch (Throwable e) {
                TraceLogger.w(TAG, e);
            }

            if (mDefaultHandler != null) {
                // The original exception becomes the cause of a new Throwable with the message
                // NegligibleThrowable, so the previous handler receives this wrapper rather than
                // ex itself.
                Throwable e = new Throwable("NegligibleThrowable", ex);
                mDefaultHandler.uncaughtException(thread, e);
            }
        } else {
            try {
                SystemUtil.checkAndDisableArrayMapCache(Log.getStackTraceString(ex));
            } catch (Throwable ignore) {
            }
        }
    }
}
