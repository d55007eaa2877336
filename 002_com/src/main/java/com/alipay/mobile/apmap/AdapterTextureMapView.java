/*
 * A FrameLayout that holds either a maps2d MapView or a 3D TextureMapView and forwards child-view,
 * map and lifecycle calls to whichever one was built. The constructors call the matching
 * initMapView overload. That overload chooses the SDK with is2dMapSdk(), adds the chosen view as
 * this layout's child, and then asks DynamicReleaseApi for the 3D map bundle status. Only one
 * field is filled, so every method calls is2dMapSdk() again and relies on it giving the same
 * answer as at construction. The host must call onCreate, onResume, onPause, onSaveInstanceState
 * and onDestroy, because the inner view receives these events only through this class.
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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps2d.MapView;

public class AdapterTextureMapView extends FrameLayout {

    /**
     * The 3D branch uses TextureMapView here, while the 2D branch keeps the plain maps2d MapView.
     * After construction exactly one of the two fields is non-null.
     */
    private TextureMapView mapView_3d;
    private MapView mapView_2d;

    public AdapterTextureMapView(Context context){
        super(context);
        initMapView(context);
    }

    public AdapterTextureMapView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        initMapView(context,attributeSet);
    }

    public AdapterTextureMapView(Context context,AttributeSet attributeSet,int i){
        super(context,attributeSet,i);
        initMapView(context,attributeSet,i);
    }

    /**
     * The bundle status check follows addView on both branches, so it runs even when the maps2d
     * view was chosen.
     */
    private void initMapView(Context context){
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d = new MapView(context);
            addView(mapView_2d);
        }else {
            mapView_3d = new TextureMapView(context);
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
            mapView_3d = new TextureMapView(context,attributeSet);
            addView(mapView_3d);
        }
        // 检查3D地图插件包状态
        DynamicReleaseApi.getInstance(context).checkBundleStatus("android-phone-thirdparty-amap3dmap", null);
    }

    /**
     * The style attribute int is passed unchanged to the chosen SDK view's three-argument
     * constructor.
     */
    private void initMapView(Context context, AttributeSet attributeSet, int i) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d = new MapView(context,attributeSet,i);
            addView(mapView_2d);
        }else {
            mapView_3d = new TextureMapView(context,attributeSet,i);
            addView(mapView_3d);
        }
        // 检查3D地图插件包状态
        DynamicReleaseApi.getInstance(context).checkBundleStatus("android-phone-thirdparty-amap3dmap", null);
    }

    /**
     * Views are added inside the inner map view rather than to this FrameLayout, which only ever
     * holds the map view itself.
     */
    public void addAdapterView(View view, ViewGroup.LayoutParams layoutParams) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.addView(view,layoutParams);
        }else {
            mapView_3d.addView(view,layoutParams);
        }
    }

    /**
     * Indexes into the inner map view's children. The count below comes from the same view, so the
     * two agree.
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
     * Each call builds a new AdapterAMap around the inner view's map. Cache the result if the same
     * wrapper is needed twice.
     */
    public AdapterAMap getMap() {
        if (AdapterUtil.is2dMapSdk()){
            return new AdapterAMap(mapView_2d.getMap());
        }else {
            return new AdapterAMap(mapView_3d.getMap());
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (AdapterUtil.is2dMapSdk()){
            mapView_2d.onCreate(savedInstanceState);
        }else {
            mapView_3d.onCreate(savedInstanceState);
        }
    }

    /**
     * Forwards destruction to the inner view only. The view stays attached as this layout's child.
     */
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
