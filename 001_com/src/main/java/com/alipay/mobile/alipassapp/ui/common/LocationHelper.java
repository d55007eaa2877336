/*
 * Lazily created singleton that starts a location task through LBSLocationWrap and routes its
 * result to a LocationCallback2 via LocationResultListener.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;

/**
 * Singleton location fetcher.
 * 
 */
public final class LocationHelper {

	private LBSLocationWrap locationWrap;

    private LocationHelper() {
        locationWrap = LBSLocationWrap.getInstance();
    }

    public static LocationHelper getInstance() {
        if (null == instance) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public final void requestLocation(Context context,LocationCallback2 callback, String activity) {
        // do nothing without a context
        if (null == context) {
            return;
        }
        
        // The activity string is passed straight through to startLocationTaskLazy.
        locationWrap.startLocationTaskLazy(new LocationResultListener(this, callback),activity);
    }
    // singleton instance holder
    public static LocationHelper instance;

}
