/*
 * Turns location updates into a one-shot lookup. execute registers this object as a listener on
 * the application context. Whichever of update or failure arrives first removes that registration,
 * then reports true with the location or false with the error code.
 */
package com.alipay.phone.scancode.plugin;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.ui.BaseScanFragment;

public class LocationPlugin extends BasePlugin implements LBSLocationListener {

    @Override
    public final void execute(BaseScanFragment fragment, Object... params) {
        LBSLocationManagerProxy.getInstance().requestLocationUpdates(AlipayApplication.getInstance().getApplicationContext(), this);
    }

    @Override
    public void onLocationFailed(int errorCode) {
        LBSLocationManagerProxy.getInstance().removeUpdates(AlipayApplication.getInstance().getApplicationContext(), this);
        // With no callback set, the result is dropped once the listener is unregistered.
        if (null != this.callback)
            this.callback.onResultCallback(false, errorCode);
    }

    @Override
    public void onLocationUpdate(LBSLocation location) {
        LBSLocationManagerProxy.getInstance().removeUpdates(AlipayApplication.getInstance().getApplicationContext(), this);
        if (null != this.callback)
            this.callback.onResultCallback(true, location);
    }
}
