/*
 * Turns an install result into a bridge reply: success sends a plain success, and failure sends
 * error 6 with the install failure message.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.callback.H5AppInstallCallback;

final class InstallCallback implements H5AppInstallCallback {
    final H5AppPackagePlugin plugin;
    final H5BridgeContext context;

    InstallCallback(H5AppPackagePlugin plugin, H5BridgeContext context) {
        this.plugin = plugin;
        this.context = context;
    }

    /**
     * The restart flag is not used.
     */
    public final void onResult(boolean success, boolean needRestartApp) {
        if (success) {
            context.sendSuccess();
        } else {
            context.sendError(6, "安装失败");
        }
    }
}
