package com.alipay.mobile.h5plugin;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.wallet.H5WalletWrapper;

/**
 * The H5 location calls' shared part: their switches, read from the config service.
 */
public class H5Location {

    /**
     * The config value under the key; null when the config service is not there.
     */
    public static String configServiceGetConfig(String key) {
        return H5WalletWrapper.getConfig(key);
    }

    /**
     * Answers the page's location call with its current location (H5GetCurrentLocation).
     */
    public void getLocation(H5Event event, H5BridgeContext bridgeContext, LocationListener listener, boolean resident, long startTime) {
        new H5GetCurrentLocation(event, bridgeContext, listener, startTime).getCurrentLocation();
    }
}
