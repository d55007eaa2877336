/*
 * Measures the straight-line distance between two points. It delegates to the AMapUtils of
 * whichever SDK AdapterUtil.is2dMapSdk() selects.
 */
package com.alipay.mobile.apmap;

import com.alipay.mobile.apmap.model.AdapterLatLng;
import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.AMapUtils;

public class AdapterAMapUtils {
    /**
     * Both points must carry a coordinate for the selected SDK. The float returned is the SDK's
     * own result, unchanged.
     */
    public static float calculateLineDistance(AdapterLatLng adapterLatLng1, AdapterLatLng adapterLatLng2) {
        if (AdapterUtil.is2dMapSdk()) {
            return AMapUtils.calculateLineDistance(adapterLatLng1.getLatLng_2d(), adapterLatLng2.getLatLng_2d());
        } else {
            return com.amap.api.maps.AMapUtils.calculateLineDistance(adapterLatLng1.getLatLng_3d(), adapterLatLng2.getLatLng_3d());
        }
    }
}
