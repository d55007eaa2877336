/*
 * Wraps a map camera position (target, zoom, tilt, bearing) for whichever map SDK package is in
 * use. The value constructor builds a new SDK CameraPosition, from maps2d or maps as
 * AdapterUtil.is2dMapSdk() decides. The other two constructors wrap an existing SDK position and
 * copy its values, including isAbroad, into the public fields. The getters hand the SDK object
 * back to code that talks to the SDK directly.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.CameraPosition;

/**
 * 	决定屏幕中心点的视角位置（viewpoint）。
 */
public class AdapterCameraPosition {

    /**
     * 地图的中心点地理坐标值
     */
    public AdapterLatLng target;

    /**
     * 缩放级别
     */
    public float zoom;


    /**
     * 俯仰角
     */
    public float tilt;


    /**
     * 水平角
     */
    public float bearing;


    /**
     * Taken from the wrapped SDK position's isAbroad flag by the wrapping constructors; nothing
     * else in this class assigns it.
     */
    public boolean isAbroad;

    private CameraPosition cameraPosition_2d;
    private com.amap.api.maps.model.CameraPosition cameraPosition_3d;

    public AdapterCameraPosition(AdapterLatLng latLng, float zoom,
                                 float tilt, float bearing){
        if(AdapterUtil.is2dMapSdk()){
            // Only getLatLng_2d is read here, so latLng must wrap a maps2d LatLng; the maps branch
            // likewise reads only getLatLng_3d.
            cameraPosition_2d = new CameraPosition(latLng.getLatLng_2d(), zoom,
                    tilt, bearing);
        }else{
            cameraPosition_3d = new com.amap.api.maps.model.CameraPosition(latLng.getLatLng_3d(), zoom,
                    tilt, bearing);
        }
    }
    public AdapterCameraPosition(com.amap.api.maps.model.CameraPosition cameraPosition_3d){
        this.cameraPosition_3d = cameraPosition_3d;
        // The SDK target is wrapped, not copied, so this AdapterLatLng shares the SDK LatLng
        // instance held by the camera position.
        target = new AdapterLatLng(this.cameraPosition_3d.target);
        this.zoom = this.cameraPosition_3d.zoom;
        this.tilt = this.cameraPosition_3d.tilt;
        this.bearing = this.cameraPosition_3d.bearing;
        this.isAbroad = this.cameraPosition_3d.isAbroad;
    }
    public AdapterCameraPosition(CameraPosition cameraPosition_2d){
        this.cameraPosition_2d = cameraPosition_2d;
        target = new AdapterLatLng(this.cameraPosition_2d.target);
        this.zoom = this.cameraPosition_2d.zoom;
        this.tilt = this.cameraPosition_2d.tilt;
        this.bearing = this.cameraPosition_2d.bearing;
        this.isAbroad = this.cameraPosition_2d.isAbroad;
    }

    public CameraPosition getCameraPosition_2d() {
        return cameraPosition_2d;
    }

    public com.amap.api.maps.model.CameraPosition getCameraPosition_3d() {
        return cameraPosition_3d;
    }
}
