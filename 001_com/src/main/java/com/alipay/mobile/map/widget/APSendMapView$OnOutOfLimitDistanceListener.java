package com.alipay.mobile.map.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.map.model.LatLonPoint;

public interface APSendMapView$OnOutOfLimitDistanceListener {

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
     * Reports the center and its distance once past the limit given to setLimitDistance.
     */
    public void onOutOfLimitDistance(LatLonPoint center, double distance);
}
