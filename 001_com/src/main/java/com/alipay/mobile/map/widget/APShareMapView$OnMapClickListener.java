/*
 * Declares the click callback for APShareMapView: onMapClick is handed the clicked position as a
 * LatLonPoint, next to the sInjector constant these interfaces carry.
 */
package com.alipay.mobile.map.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.map.model.LatLonPoint;

public interface APShareMapView$OnMapClickListener {

    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 点击地图
     */
    public void onMapClick(LatLonPoint point);
}
