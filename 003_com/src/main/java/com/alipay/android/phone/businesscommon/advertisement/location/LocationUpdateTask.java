/*
 * Applies a location fix to AdCodeManager's shared state. A code supplied with the fix is used
 * directly with overseasCity false. Otherwise the coordinates are reverse geocoded, and a code
 * found that way sets overseasCity true.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.map.model.LatLonPoint;

/**
 * 位置更新任务
 */
final class LocationUpdateTask implements Runnable {
    final LBSLocation location;
    final AdLocationListener listener;

    LocationUpdateTask(AdLocationListener listener, LBSLocation location) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void run() {
        // A null fix leaves the previous code and flag unchanged.
        if (location == null) {
            AdLogger.warn("onLocationUpdate:location == null");
            return;
        }

        // Resetting first ensures that a fix with no code and no geocoding result leaves null
        // instead of the previous area.
        AdCodeManager.currentAdCode = null;
        AdCodeManager.overseasCity = false;
        //from lbs sdk
        AdCodeManager.currentAdCode = location.getAdCode();
        AdLogger.info("onLocationUpdate: adcode:" + location.getAdCode() + location.getCity() + " " + location.getLatitude() + " " + location.getLongitude());
        if (AdCodeManager.currentAdCode != null) {
            AdCodeManager.overseasCity = false;
        } else {
            //逆地理，获取国外的城市
            GeocodeService geocodeService = AdCodeManager.getGeocodeService();
            // When the service is unavailable, the code stays null.
            if (geocodeService != null) {
                LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                try {
                    // Any exception is caught below and leaves currentAdCode null. That includes a
                    // null reverse result failing on getAdcode.
                    AdCodeManager.currentAdCode = geocodeService.reverse(latLonPoint, 0.0F, "cdp-sdk-reverse").getAdcode();
                    if (AdCodeManager.currentAdCode != null) {
                        AdCodeManager.overseasCity = true;
                    }
                    AdLogger.info("onLocationUpdate: foreign " + AdCodeManager.currentAdCode);
                } catch (Exception e) {
                    AdLogger.error("onLocationUpdate: err ", e);
                }
            }
        }

    }
}
