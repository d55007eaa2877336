/*
 * Runnable that wraps the plugin's installApp call for one event and bridge context, so the call
 * can be submitted to an executor.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class InstallAppTask implements Runnable {
    final H5AppPackagePlugin plugin;
    final H5Event event;
    final H5BridgeContext context;

    InstallAppTask(H5AppPackagePlugin plugin, H5Event event, H5BridgeContext context) {
        this.plugin = plugin;
        this.event = event;
        this.context = context;
    }

    public final void run() {
        plugin.installApp(this.event, this.context);
    }
}
