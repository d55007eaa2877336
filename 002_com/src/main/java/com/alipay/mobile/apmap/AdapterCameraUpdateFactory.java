/*
 * Builds camera moves (recentre, recentre with zoom, fit bounds, set zoom level) for whichever map
 * SDK is2dMapSdk() selects, and wraps the SDK's CameraUpdate in an AdapterCameraUpdate. Each
 * method calls is2dMapSdk() once and reads only the matching 2D or 3D value from its adapter
 * argument. It fills only the matching field of the result, so the update must be applied to a map
 * from the same SDK.
 */
package com.alipay.mobile.apmap;

import com.alipay.mobile.apmap.model.AdapterLatLng;
import com.alipay.mobile.apmap.model.AdapterLatLngBounds;
import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.CameraUpdateFactory;

public class AdapterCameraUpdateFactory {
    public static AdapterCameraUpdate changeLatLng(AdapterLatLng adapterLatLng){
        if (AdapterUtil.is2dMapSdk()){
            return new AdapterCameraUpdate(CameraUpdateFactory.changeLatLng(adapterLatLng.getLatLng_2d()));
        }else {
            return new AdapterCameraUpdate(com.amap.api.maps.CameraUpdateFactory.changeLatLng(adapterLatLng.getLatLng_3d()));
        }
    }

    public static AdapterCameraUpdate newLatLng(AdapterLatLng adapterLatLng){
        if (AdapterUtil.is2dMapSdk()){
            return new AdapterCameraUpdate(CameraUpdateFactory.newLatLng(adapterLatLng.getLatLng_2d()));
        }else {
            return new AdapterCameraUpdate(com.amap.api.maps.CameraUpdateFactory.newLatLng(adapterLatLng.getLatLng_3d()));
        }
    }

    /**
     * The int goes unchanged to the SDK's newLatLngBounds as its second argument, and the SDK
     * decides what it means.
     */
    public static AdapterCameraUpdate newLatLngBounds(AdapterLatLngBounds adapterLatLngBounds, int i) {
        if (AdapterUtil.is2dMapSdk()){
            return new AdapterCameraUpdate(CameraUpdateFactory.newLatLngBounds(adapterLatLngBounds.getLatLngBounds_2d(),i));
        }else {
            return new AdapterCameraUpdate(com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(adapterLatLngBounds.getLatLngBounds_3d(),i));
        }
    }

    public static AdapterCameraUpdate newLatLngZoom(AdapterLatLng adapterLatLng, float v) {
        if (AdapterUtil.is2dMapSdk()) {
            return new AdapterCameraUpdate(CameraUpdateFactory.newLatLngZoom(adapterLatLng.getLatLng_2d(), v));
        } else {
            return new AdapterCameraUpdate(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(adapterLatLng.getLatLng_3d(), v));
        }
    }

    /**
     * Only a zoom level is given, so no position adapter is read here.
     */
    public static AdapterCameraUpdate zoomTo(float f) {
        if (AdapterUtil.is2dMapSdk()) {
            return new AdapterCameraUpdate(CameraUpdateFactory.zoomTo(f));
        } else {
            return new AdapterCameraUpdate(com.amap.api.maps.CameraUpdateFactory.zoomTo(f));
        }
    }
}
