/*
 * Packages a checkApp call on H5ServicePlugin with its event and bridge context, so it can be
 * posted to another thread or handler and run later unchanged.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class CheckAppRunnable implements Runnable {
    final H5ServicePlugin plugin;
    final H5Event event;
    final H5BridgeContext context;

    CheckAppRunnable(H5ServicePlugin h5ServicePlugin, H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ServicePlugin;
        this.event = h5Event;
        this.context = h5BridgeContext;
    }

    public final void run() {
        this.plugin.checkApp(this.event, this.context);
    }
}
