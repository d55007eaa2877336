/*
 * Runnable that asks the launcher application to start a service with the stored intent. Any
 * throwable from the start is caught and logged under the BundleClassLoader tag instead of
 * reaching the running thread.
 */
package com.alipay.mobile.quinox.classloader;

import android.content.Intent;

import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.utils.TraceLogger;

final class ServiceStarter implements Runnable {
    final BundleClassLoader bundleClassLoader;
    final Intent intent;

    ServiceStarter(BundleClassLoader classLoader, Intent intent) {
        this.bundleClassLoader = classLoader;
        this.intent = intent;
    }

    public final void run() {
        try {
            LauncherApplication.getInstance().startService(this.intent);
        } catch (Throwable e) {
            TraceLogger.e("BundleClassLoader", "start DexoptService failed.", e);
        }
    }
}
