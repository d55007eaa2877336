/*
 * Reverse-geocode input that ReGeocodeRpc reads: point, area level, radius and app key.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.map.model.LatLonPoint;

public final class ReGeocodeQuery {

    public LatLonPoint point;

    public int         areaLevel;

    public float       radius;

    public String      appKey;

}
