/*
 * Location callback for the pay form. A fix is stored on the activity as a tuple of latitude,
 * longitude and accuracy strings, and a failure only logs its code.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.payee.util.fp.Tuple3;

final class LocationUpdateListener
    implements OnLBSLocationListener
{
    final PayeeQRPayFormActivity activity;

    LocationUpdateListener(PayeeQRPayFormActivity payeeqrpayformactivity)
    {
        activity = payeeqrpayformactivity;
    }

    public final void onLocationFailed(int i)
    {
        LoggerFactory.getTraceLogger().error("PayeeQRPayFormActivity", (new StringBuilder("Code ")).append(i).append(" @ LocationManager.requestNow").toString());
    }

    public final void onLocationUpdate(LBSLocation lbslocation)
    {
        // A null location leaves any tuple stored earlier in place.
        if(lbslocation != null)
            activity.location = Tuple3.of(String.valueOf(lbslocation.getLatitude()), String.valueOf(lbslocation.getLongitude()), String.valueOf(lbslocation.getAccuracy()));
    }
}
