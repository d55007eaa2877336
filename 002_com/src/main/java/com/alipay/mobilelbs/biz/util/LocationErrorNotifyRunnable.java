/*
 * Packages a location failure with both listeners as a Runnable, so the call to
 * LbsUtil.dispatchLocationFailedAndReGeocode can be queued and run later on whichever thread
 * executes it. The constructor captures the values once, and run passes them on unchanged.
 */
package com.alipay.mobilelbs.biz.util;

import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

final class LocationErrorNotifyRunnable implements Runnable
{
    final LBSLocationErrorResult errorResult;
    final ReGeocodeResult reGeocodeResult;
    final OnLBSLocationListener listener;
    final OnReGeocodeListener reGeocodeListener;
    
    LocationErrorNotifyRunnable(final OnLBSLocationListener listener, final OnReGeocodeListener reGeocodeListener, final LBSLocationErrorResult errorResult) {
        // The constructor takes no geocode result, so this field is always null and run always
        // passes null as the last dispatch argument.
        this.reGeocodeResult = null;
        this.listener = listener;
        this.reGeocodeListener = reGeocodeListener;
        this.errorResult = errorResult;
    }
    
    public final void run() {
        // Arguments go in the order listener, geocode listener, error, geocode result, matching
        // the dispatcher's signature.
        LbsUtil.dispatchLocationFailedAndReGeocode(this.listener, this.reGeocodeListener, this.errorResult, this.reGeocodeResult);
    }
}
