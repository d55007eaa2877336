package com.alipay.mobile.map.widget;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.framework.service.OnSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointEx;

/**
 * The plain map view that MapService.getMapView hands out: shows a point with its title and
 * snippet, moves to a place, locates the user and navigates to a point.
 */
public interface APMapView {

    /**
     * Always String.class, since Boolean.TRUE unboxes to true and the ClassVerifier branch never
     * runs.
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

    public void onCreateView(Bundle bundle);

    public void onResumeView();

    public void onPauseView();

    public void onSaveInstance(Bundle bundle);

    public void onDestroyView();

    /**********************
     * APOnLocateListener *
     **********************/
    public void setOnLocateListener(OnLocateListener listener);

    /*********************
     * OnSearchListener  *
     *********************/
    public void setOnSearchListener(OnSearchListener listener);

    /*********************
     * 定点  *
     *********************/
    public void moveToLatLng(LatLonPoint center, int zoom);

    /**
     * Marks the point, with its title and snippet, and moves there at the zoom level.
     */
    public void showPointEx(LatLonPointEx point, int zoom);

    /**
     * Opens navigation to the point; the snippet names it.
     */
    public void startNavigate(double latitude, double longitude, String snippet);
}
