/*
 * Shared constants for POI selection: a search app key, a log tag prefix and a sentinel point.
 */
package com.alipay.mobile.beehive.poiselect.util;

import com.alipay.mobile.map.model.LatLonPoint;

public interface Constants {
    String POI_APPKEY = "android-live-poiSearch";
    String BASE_TAG = "poiselect_";

    /**
     * Built once when the interface is initialized, with both coordinates -180, and shared by
     * every user.
     */
    LatLonPoint INVALID_LATLONPOINT = createInvalidLatLonPoint();

    static LatLonPoint createInvalidLatLonPoint() {
        final double invalidCoordinate = -180D;
        return new LatLonPoint(invalidCoordinate, invalidCoordinate);
    }
}
