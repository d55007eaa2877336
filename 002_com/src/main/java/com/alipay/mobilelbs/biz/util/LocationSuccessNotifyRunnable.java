/*
 * Packages a successful location, its reverse-geocode result and both listeners as a Runnable, so
 * the call to LbsUtil.dispatchLocationAndReGeocode can run later on another thread. It is the
 * success counterpart of LocationErrorNotifyRunnable and captures every value at construction.
 */
package com.alipay.mobilelbs.biz.util;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

final class LocationSuccessNotifyRunnable implements Runnable
{
    final LBSLocation location;
    final ReGeocodeResult reGeocodeResult;
    final OnLBSLocationListener listener;
    final OnReGeocodeListener reGeocodeListener;
    
    /**
     * All four values are stored as given with no null checks; any null handling is left to the
     * dispatcher that run calls.
     */
    LocationSuccessNotifyRunnable(final OnLBSLocationListener listener, final OnReGeocodeListener reGeocodeListener, final LBSLocation location, final ReGeocodeResult reGeocodeResult) {
        this.listener = listener;
        this.reGeocodeListener = reGeocodeListener;
        this.location = location;
        this.reGeocodeResult = reGeocodeResult;
    }
    
    public final void run() {
        LbsUtil.dispatchLocationAndReGeocode(this.listener, this.reGeocodeListener, this.location, this.reGeocodeResult);
    }
}
