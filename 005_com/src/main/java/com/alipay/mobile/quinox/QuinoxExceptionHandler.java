package com.alipay.mobile.quinox;

import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.LogUtil;

/**
 * Process-wide default handler that passes crashes of the main and init threads on to the
 * handler it replaced.
 */
public final class QuinoxExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static volatile QuinoxExceptionHandler instance;
    private static String TAG = "ExceptionHandler";
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private QuinoxExceptionHandler() {
    }

    public static QuinoxExceptionHandler getInstance() {
	synchronized (QuinoxExceptionHandler.class) {
	    if(instance == null) {
		instance = new QuinoxExceptionHandler();
	    }
	    return instance;
	}
    }

    public final void setUp2() {
	// Skipped if already installed. Otherwise this instance would capture itself as the previous
	// handler and forward to itself.
	if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof QuinoxExceptionHandler)) {
	    LogUtil.v(TAG, "ExceptionHandler(Quinox).setUp()");
	    this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	    Thread.setDefaultUncaughtExceptionHandler(this);
	}
    }

    public final void stop2() {
	LogUtil.v(TAG, "ExceptionHandler(Quinox).stop()");
	// Restores the handler captured by setUp2, or null if setUp2 never installed this one.
	Thread.setDefaultUncaughtExceptionHandler(this.mDefaultHandler);
    }

    public final void uncaughtException(Thread thread, Throwable throwable) {
	String threadName = Thread.currentThread().getName();
	// Tests the name of the current thread rather than the thread parameter. Only "main" (in any
	// case) and the init thread are handled and passed on; other threads are only logged, so
	// their crash does not end the process.
	if("main".equalsIgnoreCase(threadName) || "LauncherApplication.Init".equals(threadName)) {
	    StartupSafeguard.getInstance().handleCrashOnStartup();
	    LogUtil.e(TAG, "QuinoxExceptionHandler: This is the exception that cause Crash.", throwable);
	    // With no previous handler, the crash is logged but not forwarded.
	    if(this.mDefaultHandler != null) {
		boolean isNegligibleCandidate = false;
		boolean isNegligible = isNegligibleCandidate;
		// Two known messages mark a crash as negligible. The original throwable is kept as the
		// cause of the wrapper.
		if(throwable instanceof IllegalAccessError) {
		    isNegligible = isNegligibleCandidate;
		    if("Class ref in pre-verified class resolved to unexpected implementation".equals(throwable.getMessage())) {
			isNegligible = true;
		    }
		}

		isNegligibleCandidate = isNegligible;
		if(throwable instanceof ClassNotFoundException) {
		    isNegligibleCandidate = isNegligible;
		    if(throwable.getMessage() != null) {
			isNegligibleCandidate = isNegligible;
			if(throwable.getMessage().contains("com.taobao.infsword.service.AppInstallReceiver")) {
			    isNegligibleCandidate = true;
			}
		    }
		}

		// Known harmless crashes are wrapped so the default handler can tell them apart
		if(!isNegligibleCandidate) {
		    this.mDefaultHandler.uncaughtException(thread, throwable);
		} else {
		    this.mDefaultHandler.uncaughtException(thread, new Throwable("NegligibleThrowable", throwable));
		}

	    }
	} else {
	    LogUtil.e(TAG, "QuinoxExceptionHandler: This is the exception that cause Crash.", throwable);
	}
    }
}
