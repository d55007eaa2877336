/*
 * Caches the device's last known GPS fix in two static fields and returns it as a
 * "longitude;latitude" string. updateLastKnownLocation must succeed at least once before
 * getCoordinates returns a real fix.
 */
package com.alipay.android.app.sys;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class UserLocation {

    /**
     * Both coordinates start at -1, so before any successful update getCoordinates returns
     * "-1.0;-1.0".
     */
    private static double latitude  = -1;

    private static double longitude = -1;

    public static String getCoordinates() {
        return longitude + ";" + latitude;
    }

    public static void updateLastKnownLocation(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Only the GPS provider is consulted. If it is disabled or has no fix yet, both fields
            // keep their previous values.
            if (providerEnabled) {
                Location myLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (myLocation != null) {
                    latitude = myLocation.getLatitude();
                    longitude = myLocation.getLongitude();
                }
            }
        } catch (Exception e) {
            // 定位失败时保留上一次的坐标
        }
    }
}
