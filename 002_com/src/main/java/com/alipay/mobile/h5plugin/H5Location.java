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
     * Answers the page's location call: its resident location (H5GetResidentLocation) when
     * resident, else its current one (H5GetCurrentLocation), which the listener also hears.
     */
    public void getLocation(H5Event event, H5BridgeContext bridgeContext, LocationListener listener, boolean resident, long startTime) {
        if (resident) {
            new H5GetResidentLocation(event, bridgeContext).handleEvent();
        } else {
            new H5GetCurrentLocation(event, bridgeContext, listener, startTime).getCurrentLocation();
        }
    }
}
