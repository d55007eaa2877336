/*
 * Declares the click-callback type accepted by APSendMapView.setOnMapClickListener; it has no
 * abstract methods, only the sInjector constant.
 */
package com.alipay.mobile.map.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public interface APSendMapView$OnMapClickListener {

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
}
