/*
 * Wraps a call to the plugin's showBusinessFailedDialog so it can be posted elsewhere; it forwards
 * the skip result's errorCode, the bridge context and the closeOnDismiss flag unchanged, reading
 * errorCode only when run.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthSkipResultPB;

final class BusinessFailedRunnable implements Runnable {
    final H5BridgeContext bridgeContext;
    final boolean closeOnDismiss;
    final WalletAuthSkipResultPB result;
    final H5OpenAuthPlugin plugin;

    BusinessFailedRunnable(H5OpenAuthPlugin h5OpenAuthPlugin, WalletAuthSkipResultPB walletAuthSkipResultPB, H5BridgeContext h5BridgeContext, boolean closeOnDismiss) {
        this.plugin = h5OpenAuthPlugin;
        this.result = walletAuthSkipResultPB;
        this.bridgeContext = h5BridgeContext;
        this.closeOnDismiss = closeOnDismiss;
    }

    @Override
    public final void run() {
        this.plugin.showBusinessFailedDialog(this.result.errorCode, this.bridgeContext, this.closeOnDismiss);
    }
}
