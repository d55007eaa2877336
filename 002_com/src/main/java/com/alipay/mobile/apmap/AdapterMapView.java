/*
 * A FrameLayout that holds one map view, from either the maps2d SDK or the com.amap.api.maps SDK,
 * and forwards child-view, map and lifecycle calls to it. Each constructor builds the inner view
 * through the matching initMapView overload. That overload picks the SDK with is2dMapSdk(), adds
 * the view as this layout's only child, and then asks DynamicReleaseApi for the 3D map bundle
 * status. Every later method calls is2dMapSdk() again, so it must give the same answer it gave at
 * construction. Lifecycle events reach the inner view only through the on* methods here, so the
 * host has to forward them.
 */
package com.alipay.mobile.apmap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.MapView;

public class AdapterMapView extends FrameLayout {

    /**
     * After construction only one of these two fields is set, and the other stays null.
     */
    private com.amap.api.maps.MapView mapView_3d;
    private MapView mapView_2d;

    public AdapterMapView(Context context){
        super(context);
        initMapView(context);
    }

    public AdapterMapView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        initMapView(context,attributeSet);
    }

    public AdapterMapView(Context context,AttributeSet attributeSet,int i){
        super(context,attributeSet,i);
        initMapView(context,attributeSet,i);
    }

    /**
     * Used by the one-argument constructor. The bundle status check runs after the view is added,
     * whichever SDK was chosen, and it passes null as its second argument.
     */
    private void initMapView(Context context){
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d = new MapView(context);
            addView(mapView_2d);
        }else {
            mapView_3d = new com.amap.api.maps.MapView(context);
            addView(mapView_3d);
        }
        // 检查3D地图插件包状态
        DynamicReleaseApi.getInstance(context).checkBundleStatus("android-phone-thirdparty-amap3dmap", null);
    }

    private void initMapView(Context context, AttributeSet attributeSet) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d = new MapView(context,attributeSet);
            addView(mapView_2d);
        }else {
            mapView_3d = new com.amap.api.maps.MapView(context,attributeSet);
            addView(mapView_3d);
        }
        // 检查3D地图插件包状态
        DynamicReleaseApi.getInstance(context).checkBundleStatus("android-phone-thirdparty-amap3dmap", null);
    }

    private void initMapView(Context context, AttributeSet attributeSet, int i) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d = new MapView(context,attributeSet,i);
            addView(mapView_2d);
        }else {
            mapView_3d = new com.amap.api.maps.MapView(context,attributeSet,i);
            addView(mapView_3d);
        }
        // 检查3D地图插件包状态
        DynamicReleaseApi.getInstance(context).checkBundleStatus("android-phone-thirdparty-amap3dmap", null);
    }

    /**
     * Views go into the inner SDK map view, not into this FrameLayout. Use this method rather than
     * addView to place a view inside the map view.
     */
    public void addAdapterView(View view, ViewGroup.LayoutParams layoutParams) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.addView(view,layoutParams);
        }else {
            mapView_3d.addView(view,layoutParams);
        }
    }

    /**
     * Index and count refer to the inner map view's children, not to this layout's single child.
     */
    public View getAdapterChildAt(int i) {
        if (AdapterUtil.is2dMapSdk()){
            return  mapView_2d.getChildAt(i);
        }else {
            return mapView_3d.getChildAt(i);
        }
    }

    public int getAdapterChildCount() {
        if (AdapterUtil.is2dMapSdk()){
            return mapView_2d.getChildCount();
        }else {
            return mapView_3d.getChildCount();
        }
    }

    /**
     * Wraps the SDK map in a new AdapterAMap on each call, so two calls return two different
     * wrapper objects.
     */
    public AdapterAMap getMap() {
        if (AdapterUtil.is2dMapSdk()){
            return new AdapterAMap(mapView_2d.getMap());
        }else {
            return new AdapterAMap(mapView_3d.getMap());
        }
    }

    /**
     * Forwards the saved state Bundle unchanged to the selected inner view.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.onCreate(savedInstanceState);
        }else {
            mapView_3d.onCreate(savedInstanceState);
        }
    }

    public void onDestroy() {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.onDestroy();
        }else {
            mapView_3d.onDestroy();
        }
    }

    public void onPause() {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.onPause();
        }else {
            mapView_3d.onPause();
        }
    }

    public void onResume() {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.onResume();
        }else {
            mapView_3d.onResume();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.onSaveInstanceState(outState);
        }else {
            mapView_3d.onSaveInstanceState(outState);
        }
    }

    public void removeAdapterView(View view) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.removeView(view);
        }else {
            mapView_3d.removeView(view);
        }
    }

}
