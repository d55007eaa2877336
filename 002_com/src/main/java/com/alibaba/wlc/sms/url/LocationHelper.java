/*
 * Reads the device's last known position and formats it as a "latitude,longitude" string,
 * returning null whenever that is not possible. The network provider is tried first. GPS is used
 * only when the network provider gives nothing, and each source is queried only if its provider is
 * enabled and the matching coarse or fine permission is granted. No fresh fix is requested, so the
 * value can be stale.
 */
package com.alibaba.wlc.sms.url;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * 位置采集工具类
 *
 */
public class LocationHelper {
    /**
     * Returns null when there is no location service, when both providers are off, when neither
     * source yields a position, or when any exception is thrown. Otherwise it returns five decimal
     * places per coordinate.
     */
    public static String getLocationString(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }

            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isWifiOrMobileNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGpsEnabled && !isWifiOrMobileNetworkEnabled) {
                return null;
            }

            Location gpsLocation = null;
            if (isWifiOrMobileNetworkEnabled &&
                    (hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION"))) {
                gpsLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (gpsLocation == null && isGpsEnabled &&
                    (hasPermission(context, "android.permission.ACCESS_FINE_LOCATION"))) {
                gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            String gps = null;
            if (gpsLocation != null) {
                double lat = gpsLocation.getLatitude();
                double lng = gpsLocation.getLongitude();
                // For example, latitude 30.123456 and longitude 120.0 become "30.12346,120.00000".
                gps = String.format("%.5f,%.5f", lat, lng);
            }
            return gps;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
