/*
 * Builds circle settings for the map in a fluent style. The constructor creates one SDK
 * CircleOptions, from maps2d or maps as AdapterUtil.is2dMapSdk() decides. Each setter forwards its
 * value to that object and returns this, so calls chain: new
 * AdapterCircleOptions().center(p).radius(100).fillColor(c). The finished options are read back
 * with the getter that matches the same check, and the other getter returns null.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.CircleOptions;

/**
 * 圆属性类，用于向AMap添加一个圆的配置项的类
 */
public class AdapterCircleOptions {

    /**
     * Exactly one of these is non-null after construction, and each setter picks which one to use
     * by calling is2dMapSdk() again.
     */
    private CircleOptions circleOptions_2d;
    private com.amap.api.maps.model.CircleOptions circleOptions_3d;

    public AdapterCircleOptions(){
        if(AdapterUtil.is2dMapSdk()){
            circleOptions_2d = new CircleOptions();
        }else{
            circleOptions_3d = new com.amap.api.maps.model.CircleOptions();
        }

    }
    /**
     * 设置圆心的经纬度。
     *
     * @param latlng
     *            圆心的经纬度。
     * @return 类本身。
     */
    public AdapterCircleOptions center(AdapterLatLng latlng){
        if(AdapterUtil.is2dMapSdk()){
            // The point is unwrapped with the getter for the current package. An AdapterLatLng
            // that holds only the other package's LatLng returns null from this getter.
            circleOptions_2d.center(latlng.getLatLng_2d());
        }else{
            circleOptions_3d.center(latlng.getLatLng_3d());
        }
        return this;
    }

    /**
     * 设置圆形填充的颜色。
     *
     * @param fillColor
     *            圆形填充的颜色。
     * @return 类本身。
     */
    public AdapterCircleOptions fillColor(int fillColor){
        // The colour int is forwarded unchanged; how it is read as a colour value is left to the
        // SDK.
        if(AdapterUtil.is2dMapSdk()){
            circleOptions_2d.fillColor(fillColor);
        }else{
            circleOptions_3d.fillColor(fillColor);
        }
        return this;
    }

    public CircleOptions getCircleOptions_2d() {
        return circleOptions_2d;
    }

    public com.amap.api.maps.model.CircleOptions getCircleOptions_3d() {
        return circleOptions_3d;
    }

    /**
     * 设置圆的半径。
     *
     * @param radius
     *            圆的半径。
     * @return 类本身。
     */
    public AdapterCircleOptions radius(double radius){
        if(AdapterUtil.is2dMapSdk()){
            // The radius is forwarded unchanged, and no range check is done here.
            circleOptions_2d.radius(radius);
        }else{
            circleOptions_3d.radius(radius);
        }
        return this;
    }
    /**
     * 设置圆的边框颜色。
     *
     * @param color
     *            圆的边框颜色。
     * @return 类本身。
     */
    public AdapterCircleOptions strokeColor(int color){
        if(AdapterUtil.is2dMapSdk()){
            circleOptions_2d.strokeColor(color);
        }else{
            circleOptions_3d.strokeColor(color);
        }
        return this;
    }
    /**
     * 设置圆形的边线宽度。
     *
     * @param strokeWidth
     *            边线宽度。
     * @return 类本身。
     */
    public AdapterCircleOptions strokeWidth(float strokeWidth){
        // The width is forwarded unchanged to the chosen SDK options.
        if(AdapterUtil.is2dMapSdk()){
            circleOptions_2d.strokeWidth(strokeWidth);
        }else{
            circleOptions_3d.strokeWidth(strokeWidth);
        }
        return this;
    }
}
