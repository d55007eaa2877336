/*
 * Reads the last known location from the LBS location manager service and decides from it whether
 * the device counts as in China. Both getLocation and isInChina go through getLastLocation, so
 * each call makes a new request to the service.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.location.Location;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.nebula.provider.H5LastKnowLocationProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class WalletLastKnowLocationProvider implements H5LastKnowLocationProvider {
    public static final String TAG = "WalletLastKnowLocationProvider";

    public LBSLocation getLastLocation() {
        LBSLocationManagerService lBSLocationManagerService = (LBSLocationManagerService) H5Utils.findServiceByInterface(LBSLocationManagerService.class.getName());
        if (lBSLocationManagerService != null) {
            // The request asks for an address at reverse-geo level 5. It accepts a cached fix
            // within LAST_LOCATION_CACHETIME, tagged with this business type.
            LBSLocationRequest lBSLocationRequest = new LBSLocationRequest();
            lBSLocationRequest.setBizType("nebulabiz");
            lBSLocationRequest.setNeedAddress(true);
            lBSLocationRequest.setReGeoLevel(5);
            lBSLocationRequest.setCacheTimeInterval(LBSLocationManagerService.LAST_LOCATION_CACHETIME);
            return lBSLocationManagerService.getLastKnownLocation(lBSLocationRequest);
        }
        return null;
    }

    public Location getLocation() {
        return getLastLocation();
    }

    public boolean isInChina() {
        LBSLocation lastLocation = getLastLocation();
        // If the location, country or ad code is missing, the answer defaults to true.
        if (lastLocation == null || lastLocation.getCountry() == null || lastLocation.getAdCode() == null) {
            return true;
        }
        H5Log.d(TAG, "Country " + lastLocation.getCountry() + " AdCode:" + lastLocation.getAdCode());
        // The country passes if it is a substring of the listed names, so "China" or "中國" match.
        // The ad code must not start with 71, 81 or 82. Example: "China" with "310000" gives true,
        // and with "810000" gives false.
        return "中国;中华人民共和国;中國;中華人民共和國;China".contains(lastLocation.getCountry()) && (!lastLocation.getAdCode().startsWith("71") && !lastLocation.getAdCode().startsWith("81") && !lastLocation.getAdCode().startsWith("82"));
    }
}
