/*
 * Builds a "geo:" view intent aimed at the Google Maps app package. The intent puts coordinates,
 * an optional label and an optional zoom into a query string.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LocationUtils {
    public static final int GOOGLE_MAP_DEFAULT_ZOOM = 10;
    public static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";

    private LocationUtils() {
    }

    public static Intent generateGoogleMapIntent(String label, double lat, double lng) {
        return generateGoogleMapIntent(label, lat, lng, 10);
    }

    public static Intent generateGoogleMapIntent(String label, double lat, double lng, int zoom) {
        Uri googleMapUri = generateGoogleMapUri(label, lat, lng, zoom);
        Intent intent = new Intent("android.intent.action.VIEW", googleMapUri);
        intent.setPackage(GOOGLE_MAP_PACKAGE_NAME);
        return intent;
    }

    /**
     * With label "Cafe A", d=1.5, d2=2.5 and i=10, the result is "geo:0,0?q=2.5,1.5(Cafe+A)&z=10".
     * The query holds d2 first, then d. The label is trimmed and URL-encoded, and a null or blank
     * label adds no parentheses.
     */
    public static Uri generateGoogleMapUri(String str, double d, double d2, int i) {
        String encode;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("geo:0,0");
        stringBuilder.append("?q=");
        stringBuilder.append(d2).append(",").append(d);
        if (str != null) {
            encode = str.trim();
            if (encode.length() != 0) {
                try {
                    encode = URLEncoder.encode(encode, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, encode still holds the trimmed, unencoded label, and that
                    // label is appended.
                    LogCatLog.e("LocationUtils", e);
                }
                stringBuilder.append("(").append(encode).append(")");
            }
        }
        // A zoom of zero or less leaves out the "&z=" part entirely.
        if (i > 0) {
            stringBuilder.append("&z=");
            stringBuilder.append(i);
        }
        return Uri.parse(stringBuilder.toString());
    }
}
