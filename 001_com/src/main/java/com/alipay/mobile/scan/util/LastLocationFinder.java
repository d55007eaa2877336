/*
 * Returns the device's last known location as a JSON string, or null. It checks the
 * coarse-location permission, asks the LBS location proxy for the cached fix, copies that fix's
 * fields into an AlipayLocation and serializes it with fastjson.
 */
package com.alipay.mobile.scan.util;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.AlipayApplication;

public final class LastLocationFinder {
    /**
     * Returns null in three cases: the permission is missing, no last location exists, or
     * serialization throws. Each case is only logged, never thrown to the caller.
     */
    public static String getLastLocationJson() {
        if (!PermissionUtils.hasSelfPermissions(AlipayApplication.getInstance().getApplicationContext(), new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
            ScanLogger.warn2("AlipayLastLocationFinder", "No ACCESS_COARSE_LOCATION Permission");
        } else {
            ScanLogger.debug2("AlipayLastLocationFinder", "We have ACCESS_COARSE_LOCATION Permission, now getLastKnownLocation()");
            LBSLocation lastLocation = LBSLocationManagerProxy.getInstance().getLastKnownLocation(AlipayApplication.getInstance().getApplicationContext());
            if (lastLocation != null) {
                AlipayLocation alipayLocation = new AlipayLocation();
                // Appending "" turns each number into its string form, so a latitude of 30.5
                // becomes "30.5". time is copied without conversion.
                alipayLocation.accuracy = lastLocation.getAccuracy() + "";
                alipayLocation.altitude = lastLocation.getAltitude() + "";
                alipayLocation.latitude = lastLocation.getLatitude() + "";
                alipayLocation.longitude = lastLocation.getLongitude() + "";
                alipayLocation.time = lastLocation.getLocationtime();
                try {
                    return JSON.toJSONString(alipayLocation);
                } catch (Exception e) {
                    ScanLogger.errorWithException("AlipayLastLocationFinder", e.getLocalizedMessage(), e);
                }
            }
        }
        return null;
    }
}
