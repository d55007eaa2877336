/*
 * Builds marker settings in a fluent style for whichever SDK package AdapterUtil.is2dMapSdk()
 * selects when the object is constructed. Each setter forwards its value to the single SDK
 * MarkerOptions held and returns this. A chain such as new
 * AdapterMarkerOptions().position(p).icon(d).anchor(0.5f, 1f) therefore fills one SDK object.
 * Adapter arguments are unwrapped with the getter for the same package, and the finished options
 * are read back with getMarkerOptions_2d or getMarkerOptions_3d.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.MarkerOptions;

public class AdapterMarkerOptions {


    /**
     * Only one of these is created in the constructor; the other stays null, and its getter
     * returns null.
     */
    private MarkerOptions  markerOptions_2d;
    private com.amap.api.maps.model.MarkerOptions markerOptions_3d;


    public AdapterMarkerOptions(){
        if(AdapterUtil.is2dMapSdk()){
            markerOptions_2d = new MarkerOptions();
        }else{
            markerOptions_3d = new com.amap.api.maps.model.MarkerOptions();
        }
    }

    /**
     * 设置Marker覆盖物的锚点比例。
     *
     * @param anchorU
     *            u：是横向与图片宽度的比例。
     * @param anchorV
     *            v: 图片的竖向与图片高度的比例。
     * @return markerOption对象
     */
    public AdapterMarkerOptions anchor(float anchorU, float anchorV){
        if(AdapterUtil.is2dMapSdk()){
            // The values are fractions of the icon's width and height. For example, (0.5f, 1f) on
            // a 40x60 icon places the anchor at pixel (20, 60), the bottom centre.
            markerOptions_2d.anchor(anchorU,anchorV);
        }else{
            markerOptions_3d.anchor(anchorU,anchorV);
        }
        return this;
    }


    /**
     * 设置Maker是否可拖拽。
     *
     * @param draggable
     *            true，此Marker可以拖拽；false，此Marker不能拖拽。
     * @return markerOption对象。
     */
    public AdapterMarkerOptions draggable(boolean draggable){
        // The flag is forwarded unchanged; drag handling itself belongs to the SDK.
        if(AdapterUtil.is2dMapSdk()){
            markerOptions_2d.draggable(draggable);
        }else{
            markerOptions_3d.draggable(draggable);
        }
        return this;
    }

    public MarkerOptions getMarkerOptions_2d() {
        return markerOptions_2d;
    }
    public com.amap.api.maps.model.MarkerOptions getMarkerOptions_3d() {
        return markerOptions_3d;
    }
    /**
     * The hash comes from the wrapped SDK options. equals is not overridden here, so two wrappers
     * compare equal only when they are the same object.
     */
    @Override
    public int hashCode(){
        if(AdapterUtil.is2dMapSdk()){
            return markerOptions_2d.hashCode();
        }else{
            return markerOptions_3d.hashCode();
        }
    }
    /**
     * 设置Marker覆盖物的图标。
     *
     * @param adapterBitmapDescriptor
     *            图标。
     * @return markerOption对象。
     */
    public AdapterMarkerOptions icon(AdapterBitmapDescriptor adapterBitmapDescriptor){
        if(AdapterUtil.is2dMapSdk()){
            // The descriptor must come from the same package as these options, as
            // AdapterBitmapDescriptorFactory produces under the same is2dMapSdk() answer.
            markerOptions_2d.icon(adapterBitmapDescriptor.getBitmapDescriptor_2d());
        }else{
            markerOptions_3d.icon(adapterBitmapDescriptor.getBitmapDescriptor_3d());
        }
        return this;
    }

    /**
     * 设置Marker的经纬度。
     *
     * @param latlng
     *            经纬度。
     * @return markerOption对象。
     */
    public AdapterMarkerOptions position(AdapterLatLng latlng){
        if(AdapterUtil.is2dMapSdk()){
            // The AdapterLatLng must wrap a LatLng from the package chosen at construction,
            // because only the matching getter is read.
            markerOptions_2d.position(latlng.getLatLng_2d());
        }else{
            markerOptions_3d.position(latlng.getLatLng_3d());
        }
        return this;
    }


    /**
     * 设置Marker覆盖物内容。
     *
     * @param snippet
     * @return markerOption对象。
     */
    public AdapterMarkerOptions snippet(String snippet){
        if(AdapterUtil.is2dMapSdk()){
            markerOptions_2d.snippet(snippet);
        }else{
            markerOptions_3d.snippet(snippet);
        }
        return this;
    }


    /**
     * 设置Marker覆盖物标题。
     *
     * @param title
     * @return markerOption对象。
     */
    public AdapterMarkerOptions title(String title){
        if(AdapterUtil.is2dMapSdk()){
            markerOptions_2d.title(title);
        }else{
            markerOptions_3d.title(title);
        }
        return this;
    }

    /**
     * 设置Marker覆盖物的zIndex。
     *
     * @param zIndex
     *            zIndex值。
     * @return markerOption对象。
     */
    public AdapterMarkerOptions zIndex(float zIndex){
        if(AdapterUtil.is2dMapSdk()){
            // The value is forwarded unchanged; drawing order among overlays is decided by the
            // SDK.
            markerOptions_2d.zIndex(zIndex);
        }else{
            markerOptions_3d.zIndex(zIndex);
        }
        return this;
    }
}
