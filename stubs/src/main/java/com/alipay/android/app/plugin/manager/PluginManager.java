/*
 * Stand-in for the pay engine's plugin manager (the engine and its network layer are not rebuilt):
 * it hands out the engine's transport, which reaches no cashier server.
 */
package com.alipay.android.app.plugin.manager;

import com.alipay.android.app.trans.Transport;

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
