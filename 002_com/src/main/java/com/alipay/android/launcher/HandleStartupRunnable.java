/*
 * Deferred task that triggers the once-only portal startup through StartupRuler.handleStartup().
 */
package com.alipay.android.launcher;

class HandleStartupRunnable implements Runnable {
    final StartupRuler ruler;

    HandleStartupRunnable(StartupRuler startupRuler) {
        ruler = startupRuler;
    }

    public void run() {
        StartupRuler.handleStartup();
    }
}
