package com.alipay.mobile.common.transport;

import android.content.Context;

import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;

/**
 * The network layer's switches as its users ask them, each read from the transport configuration
 * ("T" is on).
 */
public class TransportStrategy {

    private static boolean isOn(TransportConfigureItem item) {
        return "T".equalsIgnoreCase(TransportConfigureManager.getInstance().getStringValue(item));
    }

    public static boolean isEnabledAmnet(Context context) {
        return isOn(TransportConfigureItem.AMNET_SWITCH);
    }

    /**
     * Whether the push link goes over amnet while the rest of the network layer does not.
     */
    public static boolean isEnabledOnlyPush() {
        return isOn(TransportConfigureItem.AMNET_ONLY_PUSH_SWITCH);
    }

    public static boolean isEnableInitMergeSyncSwitch() {
        return isOn(TransportConfigureItem.INIT_MERGE_SYNC_SWITCH);
    }

    public static boolean isOpenForceSpdyForSync() {
        return isOn(TransportConfigureItem.FORCE_SPDY_FOR_SYNC);
    }

    /**
     * Whether this device is one the network team follows closely (its diagnosis logs go out in
     * full).
     */
    public static boolean isVip() {
        return isOn(TransportConfigureItem.VIP_SWITCH);
    }
}
