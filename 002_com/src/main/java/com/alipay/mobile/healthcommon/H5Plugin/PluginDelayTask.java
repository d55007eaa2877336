/*
 * Runnable that holds a context and mode and later makes one plugin.requestSteps call with them,
 * so the request can be posted to run afterwards.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;

final class PluginDelayTask implements Runnable {

    final H5HealthKitPlugin plugin;
    final Context context;
    final int mode;

    PluginDelayTask(H5HealthKitPlugin plugin, Context context, int mode) {
        this.plugin = plugin;
        this.context = context;
        this.mode = mode;
    }

    public final void run() {
        this.plugin.requestSteps(this.context, this.mode);
    }
}
