package com.alipay.mobile.map.widget;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

public interface APSendMapView$OnGetMapScreenListener {

    /**
     * Always String.class, because Boolean.TRUE unboxes to true.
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
     * Receives the map image requested through APSendMapView.getMapScreen.
     */
    public void onGetMapScreened(Bitmap bitmap);
}
