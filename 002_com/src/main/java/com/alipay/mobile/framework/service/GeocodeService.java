package com.alipay.mobile.framework.service;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

/**
 * Turns points into addresses and searches points of interest.
 */
public abstract class GeocodeService extends ExternalService {
    /**
     * The address at the point, looked up within the radius (meters), for the calling business.
     */
    public abstract ReGeocodeResult reverse(LatLonPoint point, float radius, String bizType);

    public abstract void searchpoi(Context context, String appKey, OnPoiSearchListener listener, SearchPoiRequest request);
}
