/*
 * When run, sets StartupSafeguard's startup-crash flag to false; it does nothing else.
 */
package com.alipay.mobile.quinox;

import com.alipay.mobile.quinox.startup.StartupSafeguard;

final class StartupCrashResetRunnable implements Runnable {
    final ActivityLifecycleCallback callback;

    StartupCrashResetRunnable(ActivityLifecycleCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        StartupSafeguard.getInstance().setStartupCrash(false);
    }
}
