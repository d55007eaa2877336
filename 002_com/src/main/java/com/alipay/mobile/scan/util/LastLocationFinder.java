/*
 * Returns the phone's last known location as a JSON string, or null when the coarse-location
 * permission is missing, no last location is known, or serialization fails.
 */
package com.alipay.mobile.scan.util;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Toolkit for getting the last known location of the phone.
 */
public final class LastLocationFinder {
    private static final String TAG = "AlipayLastLocationFinder";
   
    public static String getLastLocationJson() {
        String locationJson = null;
        // Only the coarse location permission is checked; without it the method returns null at
        // once and never asks the location manager.
        if (!PermissionUtils.hasSelfPermissions(AlipayApplication.getInstance().getApplicationContext(),
                new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
            Logger.w(TAG, "No ACCESS_COARSE_LOCATION Permission");
            return locationJson;
        } else {
            Logger.d(TAG, "We have ACCESS_COARSE_LOCATION Permission, now getLastKnownLocation()");
            LBSLocation lastAlipayLocation = LBSLocationManagerProxy.getInstance().getLastKnownLocation(AlipayApplication.getInstance().getApplicationContext());
            if (lastAlipayLocation != null) {
                AlipayLocation location = new AlipayLocation();
                // Numeric readings are stored in their Java string form, so a latitude of 30.25
                // becomes "30.25".
                location.accuracy = lastAlipayLocation.getAccuracy() + "";
                location.altitude = lastAlipayLocation.getAltitude() + "";
                location.latitude = lastAlipayLocation.getLatitude() + "";
                location.longitude = lastAlipayLocation.getLongitude() + "";
                // The location time is copied as returned, without string conversion.
                location.time = lastAlipayLocation.getLocationtime();
                try {
                    locationJson = JSON.toJSONString(location);
                } catch (Exception e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                }
            }
        }
        return locationJson;
    }
}
