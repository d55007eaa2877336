package com.alipay.mobile.common.transportext.biz.shared;

import com.alipay.mobile.common.transport.TransportStrategy;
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
        return TransportStrategy.isOpenForceSpdyForSync();
    }

    /**
     * On when the config turns the automatic network diagnosis on ("T", any case).
     */
    public static boolean isEnableDiagnoseByAuto() {
        return "T".equalsIgnoreCase(TransportConfigureManager.getInstance()
                .getStringValue(TransportConfigureItem.DIAGNOSE_BY_AUTO_SWITCH));
    }
}
