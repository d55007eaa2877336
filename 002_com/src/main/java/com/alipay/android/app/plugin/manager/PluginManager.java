package com.alipay.android.app.plugin.manager;

import com.alipay.android.app.trans.Transport;

/**
 * The pay engine's plugin manager: it hands out the engine's transport to the cashier server.
 */
public class PluginManager {
    private static final Transport transport = new Transport();

    public static Transport getTransport() {
        return transport;
    }

    /** The same transport, for the v2 channel. */
    public static Transport getTransChannel() {
        return transport;
    }
}
