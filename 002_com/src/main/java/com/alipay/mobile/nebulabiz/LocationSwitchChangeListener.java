package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * Runs once a toast's duration is over: hides what the plugin still shows and answers the toast
 * call (hideToast sends the success).
 */
final class LocationSwitchChangeListener implements Runnable {
    final H5WalletToastPlugin plugin;
    final H5BridgeContext bridgeContext;

    LocationSwitchChangeListener(H5WalletToastPlugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    public final void run() {
        this.plugin.hideToast(this.bridgeContext);
    }
}
