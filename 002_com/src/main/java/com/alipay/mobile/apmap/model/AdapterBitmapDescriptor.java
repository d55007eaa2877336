/*
 * Holds one marker icon descriptor from either the maps2d or the maps package, depending on which
 * constructor is called, and leaves the other field null. AdapterMarker.setIcon and
 * AdapterMarkerOptions.icon read back whichever getter matches AdapterUtil.is2dMapSdk().
 */
package com.alipay.mobile.apmap.model;

import com.amap.api.maps2d.model.BitmapDescriptor;

public class AdapterBitmapDescriptor {


    private BitmapDescriptor bitmapDescriptor_2d;
    private com.amap.api.maps.model.BitmapDescriptor bitmapDescriptor_3d;

    public AdapterBitmapDescriptor(com.amap.api.maps.model.BitmapDescriptor bitmapDescriptor_3d) {
        this.bitmapDescriptor_3d = bitmapDescriptor_3d;
    }

    public AdapterBitmapDescriptor(BitmapDescriptor bitmapDescriptor_2d) {
        this.bitmapDescriptor_2d = bitmapDescriptor_2d;
    }

    public BitmapDescriptor getBitmapDescriptor_2d() {
        return bitmapDescriptor_2d;
    }

    public com.amap.api.maps.model.BitmapDescriptor getBitmapDescriptor_3d() {
        return bitmapDescriptor_3d;
    }
}
