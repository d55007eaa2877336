package com.alipay.mobile.common.transportext.biz.shared;

import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;

/**
 * The transport switches of the extended (long link) network layer, read from the network config.
 */
public class ExtTransportStrategy {

    /**
     * On when the config sends sync over the SPDY long link ("T", any case).
     */
    public static boolean isLongLinkSpdySwitchOn() {
        String value = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.FORCE_SPDY_FOR_SYNC);
        return "T".equalsIgnoreCase(value);
    }
}
