/*
 * Scans the process map with the checker's patterns and lowercased package name. On detection it
 * reports at most once per process through CI.injectReported. When killOnInject is set, it posts
 * ShowDialogTask to the main looper, because the dialog must be shown on the main thread.
 */
package com.alipay.mobile.base.security;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;

final class InjectionCheckTask
        implements Runnable {

    final CI checker;

    InjectionCheckTask(CI checker) {
        this.checker = checker;
    }

    public final void run() {

        // The package name is lowercased because scanProcMaps matches lowercased map paths against
        // a pattern built from it.
        if (CI.scanProcMaps(checker.soPattern,checker.pathPattern, checker.context.getPackageName().toLowerCase()).injected) {
            if (!CI.injectReported) {
                LoggerFactory.getMonitorLogger().exception(
                        ExceptionID.MONITORPOINT_CLIENTSERR,
                        new Exception(new String(Base64.decode("SW5qZWN0", 0))));
                CI.injectReported = true;
            }
            if (checker.killOnInject) {
                new Handler(Looper.getMainLooper()).post(new ShowDialogTask(this));
            }
        }

    }
}
