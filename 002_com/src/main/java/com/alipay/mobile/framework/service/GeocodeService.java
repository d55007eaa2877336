package com.alipay.mobile.framework.service;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.map.exception.GeocodeException;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

import java.util.List;

/**
 * Turns points into addresses and searches points of interest.
 */
public abstract class GeocodeService extends ExternalService {
    /**
     * The address at the point, looked up within the radius (meters), for the calling business.
     */
    public abstract ReGeocodeResult reverse(LatLonPoint point, float radius, String bizType) throws GeocodeException;

    public abstract void searchpoi(Context context, String appKey, OnPoiSearchListener listener, SearchPoiRequest request);

    public abstract List reGeocode(LatLonPoint point, float range) throws GeocodeException;

    public abstract List reGeocode(LatLonPoint point, float range, String bizName) throws GeocodeException;

    public abstract void reverse(LatLonPoint latLonPoint, float range, String appkey, OnReGeocodeListener reGeocodeListener) throws GeocodeException;

    public abstract void reverse(LatLonPoint latLonPoint, float range, String bizName, int level, OnReGeocodeListener reGeocodeListener) throws GeocodeException;

    public abstract ReGeocodeResult reverse(LatLonPoint latLonPoint, float range, String bizName, int level) throws GeocodeException;

    public abstract void searchpoi(Context context, OnPoiSearchListener searchListener, SearchPoiRequest reuqestParams);

    public abstract void searchpoi(Context context, LatLonPoint latLon, String keywords, int pagesize, int pagenum, OnPoiSearchListener listener);

    public abstract void searchpoi(Context context, LatLonPoint point, String keywords, int pageSize, int pageNum, OnPoiSearchListener listener, int radius);

    public abstract void searchpoi(Context context, String bizName, LatLonPoint latlng, String keywords, int pageSize, int pageNum, OnPoiSearchListener searchListener);

    public abstract void searchpoi(Context context, String bizName, LatLonPoint latlng, String keywords, int pagesize, int pagenum, OnPoiSearchListener searchListener, int radius);

    public abstract void cityKeywordSearchPoi(Context context, String city, String keywords, int pageSize, int pageNum, OnPoiSearchListener listener);

    public abstract List geocode(String address);
}
