/*
 * Adds the device's last known longitude and latitude to a caller's map as decimal strings and
 * returns that same map.
 */
package com.alipay.android.phone.home.util;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;

public class LbsHelper {
    private static final LBSLocationManagerProxy locationManager = LBSLocationManagerProxy.getInstance();

    public static Map appendLocationInfo(Map st) {
        try {

            // With no location manager or no last known location, the map is returned unchanged.
            // An exception, such as a null map meeting a known location, is logged and the
            // argument is returned as passed.
            if (locationManager != null) {
                LBSLocation location = locationManager.getLastKnownLocation(AlipayApplication.getInstance().getApplicationContext());
                if (location != null) {
                    st.put("longitude", String.valueOf(location.getLongitude()));
                    st.put("latitude", String.valueOf(location.getLatitude()));
                    LogCatLog.d("LbsHelper", "longitude:" + String.valueOf(location.getLongitude()) + ", latitude:" + String.valueOf(location.getLatitude()));
                }
            }

        } catch (Exception e) {

            LogCatLog.e("LbsHelper", "getExtInfoLbs" + e.getMessage());
        }
        return st;
    }
}
