/*
 * Runs the plugin's rpc with a stored event and context. RpcValueCallback removes it from its
 * handler when a usable value arrives in time, so it acts as the delayed fallback send.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;

final class RpcTimeoutRunnable implements Runnable {
    final H5RpcPlugin plugin;
    private H5Event event;
    private H5BridgeContext context;

    RpcTimeoutRunnable(H5RpcPlugin h5RpcPlugin, H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.plugin = h5RpcPlugin;
        this.event = h5Event;
        this.context = h5BridgeContext;
    }

    public final void run() {
        H5Log.d("H5RpcPlugin", "sendRpc form runnable");
        this.plugin.rpc(this.event, this.context);
    }
}
