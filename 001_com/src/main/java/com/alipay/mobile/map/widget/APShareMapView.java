/*
 * Declares the contract for a map view that shows the user's own avatar and other people's points.
 * It covers host lifecycle hooks taking a Bundle, locating, and map-loaded, camera-change and
 * click listeners, along with an app key and camera moves. Every abstract method returns void, so
 * events reach the caller through the registered listeners. Other people are passed as
 * LatLonPointAvatar objects, so each point carries its own title, icons, avatar and avatar URL.
 */
package com.alipay.mobile.map.widget;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.APOnMapLoadedListener;
import com.alipay.mobile.framework.service.OnCameraChangeListener;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointAvatar;

import java.util.List;

public interface APShareMapView {

    /**
     * Implicitly static final, so begin$sInjector runs once and yields String.class, because
     * Boolean.TRUE unboxes to true.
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
    public void startLocate();

    public void stopLocate();

    public void setOnLocateListener(OnLocateListener listener);

    /*******************************
     * OnGetMapScreenOnMapLoaded方案二 *
     *******************************/
    public void setAPOnMapLoadedListener(APOnMapLoadedListener listener);

    /*********************
     * APOnCameraChangeListener  *
     *********************/
    public void setOnCameraChangeListener(OnCameraChangeListener listener);

    /*********************
     * 地图点击回调  *
     *********************/
    public void setOnMapClickListener(APShareMapView$OnMapClickListener listener);

    /*********************
     * AppKey  *
     *********************/
    public void setAppKey(String appKey);

    /*********************
     * 定点  *
     *********************/
    public void moveToLatLng(LatLonPoint center, int zoom);

    /**
     * Same move without a zoom argument, so the caller does not choose the zoom level here.
     */
    public void moveToLatLng(LatLonPoint center);

    /**
     * 设置自己头像
     * @param filePath
     */
    public void setMyAvatar(String filePath);

    /**
     * 设置自己头像
     * @param bitmap
     */
    public void setMyAvatar(Bitmap bitmap);

    /**
     * 显示其他人的点
     * @param pointList
     */
    public void showPoints(List<LatLonPointAvatar> pointList);
}
