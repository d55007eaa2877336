/*
 * Wraps a latitude/longitude pair for either map SDK package. The double constructor builds the
 * SDK LatLng selected by AdapterUtil.is2dMapSdk(), and the other two constructors wrap an existing
 * one. getLatitude and getLongitude read from whichever field matches the current check.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.LatLng;

public class AdapterLatLng {




    private LatLng latLng_2d;
    private com.amap.api.maps.model.LatLng latLng_3d;

    public AdapterLatLng(double latitude, double longitude) {
        if(AdapterUtil.is2dMapSdk()){
            latLng_2d = new LatLng(latitude, longitude);
        }else {
            latLng_3d = new com.amap.api.maps.model.LatLng(latitude, longitude);
        }
    }

    public AdapterLatLng(com.amap.api.maps.model.LatLng latLng_3d) {
        this.latLng_3d = latLng_3d;
    }

    public AdapterLatLng(LatLng latLng_2d) {
        this.latLng_2d = latLng_2d;
    }
    public LatLng getLatLng_2d() {
        return latLng_2d;
    }
    public com.amap.api.maps.model.LatLng getLatLng_3d() {
        return latLng_3d;
    }
    /**
     * Reads latLng_2d when is2dMapSdk() is true and latLng_3d otherwise. The other field is null,
     * so the wrapper must hold a LatLng from the package in use.
     */
    public double getLatitude() {
        double latitude;
        if(AdapterUtil.is2dMapSdk()){
            latitude = latLng_2d.latitude;
        }else{
            latitude = latLng_3d.latitude;
        }
        return latitude;
    }
    public double getLongitude() {
        double longitude;
        if(AdapterUtil.is2dMapSdk()){
            longitude = latLng_2d.longitude;
        }else{
            longitude = latLng_3d.longitude;
        }
        return longitude;
    }
}
