/*
 * Declares the contract for a location provider. activate hands it a listener to report each new
 * Location to, and deactivate ends that reporting.
 */
package com.alipay.mobile.apmap;

import android.location.Location;

public interface AdapterLocationSource {

    /**
     * 激活定位.
     */
    void activate(AdapterLocationSource.OnAdapterLocationChangedListener listener);

    /**
     * 反激活定位.
     */
    void deactivate();

    public interface OnAdapterLocationChangedListener {

        /**
         * 位置变化.
         */
        void onLocationChanged(Location location);

    }
}
