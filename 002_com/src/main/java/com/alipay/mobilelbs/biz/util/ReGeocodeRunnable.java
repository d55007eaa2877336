/*
 * Delivers a reverse-geocode result to its listener as a Runnable, so the callback runs on
 * whichever thread executes it.
 */
package com.alipay.mobilelbs.biz.util;

import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

final class ReGeocodeRunnable implements Runnable
{
    final ReGeocodeResult result;
    final OnReGeocodeListener listener;
    
    ReGeocodeRunnable(final OnReGeocodeListener listener, final ReGeocodeResult result) {
        this.listener = listener;
        this.result = result;
    }
    
    /**
     * The listener must be non-null here, since it is called directly; a null result is passed
     * through as is.
     */
    public final void run() {
        this.listener.onReGeocoded(this.result);
    }
}
