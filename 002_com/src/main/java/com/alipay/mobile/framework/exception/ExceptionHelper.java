/*
 * Checks whether a main-thread crash that was not survived points to a broken install. The method
 * returns at its guard before any scan, so calls have no effect. The steps after the guard would
 * walk the cause chain for a resource-not-found, inflate, UnsatisfiedLinkError or
 * BundleResourceException-named cause. During a startup crash they would then start an
 * InvalidApkToastRunnable thread and set the crash wait time to 3500 ms.
 */
package com.alipay.mobile.framework.exception;

import android.view.InflateException;

import com.alipay.mobile.common.logging.util.crash.CrashConstants;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.TraceLogger;

/**
 * Helper to process uncaught app exceptions.
 *
 */
public class ExceptionHelper {
    /**
     * Validates Apk since crash.
     *
     * @param throwable the crash cause
     */
    public static void processInvalidApkCrash(Throwable throwable) {
        try {
            if (true) {
                return;
            }
            boolean notFoundException = false;
            boolean linkageErrorException = false;
            Throwable next = throwable;
            // Every link of the cause chain is checked, so a match at any depth sets its flag; the
            // loop ends at the first null cause.
            while (next != null) {
                if (next instanceof android.content.res.Resources.NotFoundException
                        || next instanceof InflateException) {
                    notFoundException = true;
                }
                if (next instanceof UnsatisfiedLinkError) {
                    linkageErrorException = true;
                }
                String exceptionNameString = "BundleResourceException";
                if (exceptionNameString.equalsIgnoreCase(next.getClass().getSimpleName())) {
                    notFoundException = true;
                }
                next = next.getCause();
            }
            if (notFoundException || linkageErrorException) {
                if (StartupSafeguard.getInstance().isStartupCrash()) {
                    new Thread(new InvalidApkToastRunnable()).start();

                    // 3.5s的等待时间，等待线程执行之后才crash
                    CrashConstants.sCrashDefWaitTime = 3500;
                }
            }
        } catch (Throwable t) {
            TraceLogger.w("ExceptionHelper", t);
        }
    }
}
