/*
 * Posts the failure dialog for an execute result: when run it passes that result's errorCode, the
 * bridge context and closeOnDismiss to the plugin's showBusinessFailedDialog, reading errorCode
 * only at that point.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthExecuteResultPB;

final class ExecuteFailedRunnable implements Runnable {
    final H5BridgeContext bridgeContext;
    final boolean closeOnDismiss;
    final WalletAuthExecuteResultPB result;
    final H5OpenAuthPlugin plugin;

    ExecuteFailedRunnable(H5OpenAuthPlugin h5OpenAuthPlugin, WalletAuthExecuteResultPB walletAuthExecuteResultPB, H5BridgeContext h5BridgeContext, boolean closeOnDismiss) {
        this.plugin = h5OpenAuthPlugin;
        this.result = walletAuthExecuteResultPB;
        this.bridgeContext = h5BridgeContext;
        this.closeOnDismiss = closeOnDismiss;
    }

    @Override
    public final void run() {
        this.plugin.showBusinessFailedDialog(this.result.errorCode, this.bridgeContext, this.closeOnDismiss);
    }
}
