/*
 * Builds geo: URIs and VIEW intents aimed at the Google Maps app, and checks that coordinates fall
 * within ±180.
 */
package com.alipay.android.phone.wallet.o2ointl.util;

import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LocationUtils {
    private static final String  TAG                     = "LocationUtils";
    public static final String   GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    public static final int      GOOGLE_MAP_DEFAULT_ZOOM = 10;
    private static final double MIN_COORDINATE          = -180;
    private static final double MAX_COORDINATE          = 180;

    private LocationUtils() {

    }

    /**
     * Uses zoom 10.
     */
    public static Intent generateGoogleMapIntent(final String placeName, double longitude,
                                                 double latitude) {
        return generateGoogleMapIntent(placeName, longitude, latitude, GOOGLE_MAP_DEFAULT_ZOOM);
    }

    public static Intent generateGoogleMapIntent(final String placeName, double longitude,
                                                 double latitude, int zoom) {
        Uri googleMapUri = generateGoogleMapUri(placeName, longitude, latitude, zoom);
        Intent intent = new Intent(Intent.ACTION_VIEW, googleMapUri);
        // Limits the intent to that one package, so starting it throws ActivityNotFoundException
        // when the app is not installed.
        intent.setPackage(GOOGLE_MAP_PACKAGE_NAME);
        return intent;
    }

    public static Uri generateGoogleMapUri(String placeName, double longitude, double latitude,
                                           int zoom) {
        /*
         * Format: geo:0,0?q=lat,lng(label)&z=zoom
         */
        StringBuilder result = new StringBuilder();
        // Puts latitude before longitude. For example, name " Cafe ", longitude 100.5, latitude
        // 13.7 and zoom 10 give geo:0,0?q=13.7,100.5(Cafe)&z=10.
        result.append("geo:0,0?").append("q=");

        result.append(latitude);
        result.append(",");
        result.append(longitude);

        if (placeName != null) {
            // A null or blank name adds no label at all.
            String label = placeName.trim();
            if (label.length() != 0) {
                try {
                    // Encodes a space as '+'. If encoding fails, the trimmed name is used
                    // unencoded.
                    label = URLEncoder.encode(label, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.e(TAG, e);
                }
                result.append("(");
                result.append(label);
                result.append(")");
            }
        }

        // A zoom of zero or less leaves out the z parameter.
        if (zoom > 0) {
            result.append("&z=");
            result.append(zoom);
        }

        return Uri.parse(result.toString());
    }

    /**
     * Applies the one inclusive range of -180 to 180 to both longitude and latitude.
     */
    public static boolean isValidCoordinate(double coordinate) {
        return (coordinate >= MIN_COORDINATE && coordinate <= MAX_COORDINATE);
    }

    public static boolean isValidLocation(double longitude, double latitude) {
        return isValidCoordinate(longitude) && isValidCoordinate(latitude);
    }
}
