package com.alipay.mobile.apmap;

import android.location.Location;

/**
 * Receives plain android.location.Location updates, so callers need no SDK type.
 */
public interface AdapterLocationSource$OnAdapterLocationChangedListener {

    /**
     * 位置变化.
     */
    void onLocationChanged(Location location);

}
