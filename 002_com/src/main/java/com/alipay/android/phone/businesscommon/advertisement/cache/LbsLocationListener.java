/*
 * Receives the results of LbsHelper2's location request and publishes them into the shared static
 * LbsHelper2.lbsInfo.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class LbsLocationListener
    implements OnLBSLocationListener
{

    LbsLocationListener()
    {
    }

    /**
     * Failures are only logged; the shared lbsInfo keeps its previous value.
     */
    public final void onLocationFailed(int i)
    {
        AdLog.logWarn((new StringBuilder("onLocationFailed ")).append(i).toString());
    }

    public final void onLocationUpdate(LBSLocation lbslocation)
    {
        if (lbslocation == null)
            return;
        try
        {
            // Updates without an adCode are dropped, so lbsInfo is never replaced by a location
            // that lacks one.
            if (!TextUtils.isEmpty(lbslocation.getAdCode()))
            {
                LbsInfo lbsinfo = new LbsInfo();
                lbsinfo.adCode = lbslocation.getAdCode();
                // Without a reverse-geocode result, overseasCity stays false.
                if (lbslocation.getReGeocodeResult() != null)
                {
                    boolean flag = !lbslocation.getReGeocodeResult().isChineseMainLand();
                    lbsinfo.overseasCity = flag;
                }
                // A new LbsInfo is assigned rather than the old one mutated, so readers holding
                // the old object see it unchanged.
                LbsHelper2.lbsInfo = lbsinfo;
                AdLog.logInfo((new StringBuilder("onLocationUpdate ")).append(lbsinfo.adCode).append(" ").append(lbsinfo.overseasCity).toString());
            }
        }
        catch (Exception exception)
        {
            AdLog.logException(exception);
        }
    }
}
