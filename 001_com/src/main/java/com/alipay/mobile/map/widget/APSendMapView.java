/*
 * Declares the contract for a map view offering host lifecycle hooks that take a Bundle, locating,
 * keyword and nearby POI search, reverse geocoding while dragging, a distance limit around the
 * center, the user's own location marker, and map screenshots. Every abstract method returns void.
 * The outputs the interface does type are the parameters of listener callbacks registered through
 * its setters. Three nested interfaces define the geocode, screenshot and out-of-limit callbacks,
 * and the click, locate and search callbacks are separate types.
 */
package com.alipay.mobile.map.widget;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.framework.service.OnSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

public interface APSendMapView {

    /**
     * Interface fields are implicitly public static final, so this is computed once when the
     * interface is initialized.
     */
    Class sInjector = begin$sInjector();

    /**
     * Boolean.TRUE unboxes to true, so this always returns String.class; the else branch only
     * keeps a reference to ClassVerifier.
     */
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
    public void startLocate();

    public void stopLocate();

    public void setOnLocateListener(OnLocateListener listener);

    /*********************
     * OnMapClickListener *
     *********************/
    public void setOnMapClickListener(APSendMapView$OnMapClickListener listener);

    /*******************************
     * OnGetMapScreenOnMapLoaded方案一 *
     *******************************/
    public void getMapScreen();

    /**
     * Registers the listener whose onGetMapScreened hands back a Bitmap; getMapScreen itself
     * returns void, so this callback is the only typed path for the image.
     */
    public void setOnGetMapScreenListener(APSendMapView.OnGetMapScreenListener listener);

    /*********************
     * OnSearchListener  *
     *********************/
    public void setOnSearchListener(OnSearchListener listener);

    public void search(String text, int page);

    /**
     * Same as the two-argument search, but the caller also passes the page size for each request.
     */
    public void search(String text, int page, int pageSize);

    public void setSearchPOICategory(String tpc);

    public void poiAroundSearch(int page);

    public void setPoiSearchEnable(boolean enable);

    /*********************
     * AppKey  *
     *********************/
    public void setAppKey(String appKey);

    /*********************
     * OnGeocodeListener  *
     *********************/
    public void setReGeocodeEnable(boolean enable);

    public void setOnDragGeocodeListener(APSendMapView.OnGeocodeListener listener);

    /*******************************
     * 超出围栏 *
     *******************************/
    public void setLimitDistance(double dis, APSendMapView.OnOutOfLimitDistanceListener listener);

    /*******************************
     * 我的位置 *
     *******************************/
    public void setMyLocationEnabled(boolean enabled);

    public void setMyLocationIcon(Bitmap icon);

    /**
     * Offsets are plain ints with no range stated in the signature.
     */
    public void setCenterAnchor(int offsetX, int offsetY);

    /*******************************
     * 带移动普通地图 *
     *******************************/
    public void moveToLatLng(LatLonPoint center, boolean withAnimation, boolean useLimit);

    /**
     * Registered through setOnDragGeocodeListener; setReGeocodeEnable is a separate switch on the
     * view, not part of this listener.
     */
    public interface OnGeocodeListener {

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

    public interface OnGetMapScreenListener {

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

        public void onGetMapScreened(Bitmap bitmap);
    }

    /**
     * Passed together with the distance to setLimitDistance; its callback receives a LatLonPoint
     * center and a double distance.
     */
    public interface OnOutOfLimitDistanceListener {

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

        public void onOutOfLimitDistance(LatLonPoint center, double distance);
    }
}
