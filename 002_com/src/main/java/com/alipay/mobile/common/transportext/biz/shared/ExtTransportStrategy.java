package com.alipay.mobile.common.transportext.biz.shared;

import com.alipay.mobile.common.transport.TransportStrategy;

/**
 * The transport switches of the extended (long link) network layer, read from the network config.
 */
public class ExtTransportStrategy {

    /**
     * On when the config sends sync over the SPDY long link ("T", any case).
     */
    public static boolean isLongLinkSpdySwitchOn() {
        return TransportStrategy.isOpenForceSpdyForSync();
    }
}
