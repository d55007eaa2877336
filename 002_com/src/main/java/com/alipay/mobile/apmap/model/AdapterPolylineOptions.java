/*
 * Builds polyline options for whichever AMap SDK AdapterUtil.is2dMapSdk() selects. The constructor
 * creates only that SDK's PolylineOptions, and each chained call converts its argument or forwards
 * it there. Points arrive as AdapterLatLng and are unwrapped to the matching SDK's LatLng. Every
 * builder method returns this, and the getter for the unused SDK returns null.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 类AdapterPolylineOptions.java的实现描述：2d和3d适配层
 */
public class AdapterPolylineOptions {

    private PolylineOptions              polylineOptions_2d;

    private com.amap.api.maps.model.PolylineOptions polylineOptions_3d;

    public AdapterPolylineOptions() {
        super();
        if (AdapterUtil.is2dMapSdk()) {
            polylineOptions_2d = new PolylineOptions();
        } else {
            polylineOptions_3d = new com.amap.api.maps.model.PolylineOptions();
        }
    }

    /**
     * Unwraps each AdapterLatLng into a fresh list using the getter for the current SDK, then adds
     * the whole list in one call. A null or empty input leaves the options untouched. Null
     * entries, and entries lacking the current SDK's point, are dropped: three points with one
     * null add two.
     */
    public AdapterPolylineOptions addAll(List<AdapterLatLng> points) {
        if (AdapterUtil.is2dMapSdk()) {
            if ((points != null) && !points.isEmpty()) {
                List<com.amap.api.maps2d.model.LatLng> list = new ArrayList<com.amap.api.maps2d.model.LatLng>();
                for (int i = 0; i < points.size(); i++) {
                    AdapterLatLng adapterLatLng = points.get(i);
                    if ((adapterLatLng != null) && (adapterLatLng.getLatLng_2d() != null)) {
                        list.add(adapterLatLng.getLatLng_2d());
                    }
                }
                // The list may be empty here if every entry was skipped. It is still passed on.
                polylineOptions_2d.addAll(list);
            }
        } else {
            if ((points != null) && !points.isEmpty()) {
                List<com.amap.api.maps.model.LatLng> list = new ArrayList<com.amap.api.maps.model.LatLng>();
                for (int i = 0; i < points.size(); i++) {
                    AdapterLatLng adapterLatLng = points.get(i);
                    if ((adapterLatLng != null) && (adapterLatLng.getLatLng_3d() != null)) {
                        list.add(adapterLatLng.getLatLng_3d());
                    }
                }
                polylineOptions_3d.addAll(list);
            }
        }
        return this;
    }

    public AdapterPolylineOptions color(int color) {
        if (AdapterUtil.is2dMapSdk()) {
            polylineOptions_2d.color(color);
        } else {
            polylineOptions_3d.color(color);
        }
        return this;
    }

    public PolylineOptions getPolylineOptions_2d() {
        return polylineOptions_2d;
    }

    public com.amap.api.maps.model.PolylineOptions getPolylineOptions_3d() {
        return polylineOptions_3d;
    }

    /**
     * The flag goes straight to the SDK options; the adapter adds no dashing logic of its own.
     */
    public AdapterPolylineOptions setDottedLine(boolean isDottedLine) {
        if (AdapterUtil.is2dMapSdk()) {
            polylineOptions_2d.setDottedLine(isDottedLine);
        } else {
            polylineOptions_3d.setDottedLine(isDottedLine);
        }
        return this;
    }

    public AdapterPolylineOptions width(float width) {
        if (AdapterUtil.is2dMapSdk()) {
            polylineOptions_2d.width(width);
        } else {
            polylineOptions_3d.width(width);
        }
        return this;
    }

}
