package com.alipay.mobile.map.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

public interface APSendMapView$OnGeocodeListener {

    /**
     * Always String.class: Boolean.TRUE unboxes to true, so the ClassVerifier branch is never
     * taken.
     */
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
     * 地图拖拽时的反地理编码结果回调
     */
    public void onReGeocoded(ReGeocodeResult geoResult);
}
