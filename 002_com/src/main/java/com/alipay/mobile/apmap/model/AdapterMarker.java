/*
 * Wraps one map marker from either SDK package and forwards each operation to it. A constructor
 * stores the maps2d or maps marker, and every method chooses the field again through
 * AdapterUtil.is2dMapSdk(). The wrapper must therefore hold the marker for the package that check
 * reports. Values are converted at the boundary: positions and icons come back as new
 * AdapterLatLng and AdapterBitmapDescriptor objects, and setters unwrap adapter arguments with the
 * matching getter. equals and hashCode delegate to the SDK marker, so wrappers around one marker
 * behave as one key in hash collections.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.Marker;

import java.util.ArrayList;

public class AdapterMarker {


    /**
     * Only the field set by the constructor is non-null.
     */
    private Marker marker_2d;
    private com.amap.api.maps.model.Marker marker_3d;

    /**
     * Stores no marker, and nothing in this class sets one later.
     */
    public AdapterMarker() {
    }

    public AdapterMarker(com.amap.api.maps.model.Marker marker_3d) {
        this.marker_3d = marker_3d;
    }

    public AdapterMarker(Marker marker_2d) {
        this.marker_2d = marker_2d;
    }

    /**
     * Converts the SDK marker's icon list into a new list with one AdapterBitmapDescriptor per
     * icon, in the same order. A null or empty icon list gives an empty list, never null. For
     * example, a marker with three icons gives a three-element list.
     */
    private ArrayList initFromBitmapDescriptor(){
        ArrayList adapterBitmapDescriptors = new ArrayList();
        if(AdapterUtil.is2dMapSdk()){
            AdapterBitmapDescriptor adapterBitmapDescriptor = null;
            // The null test comes before size() so that size() is never called on null. getIcons()
            // is then called again for each loop test and element read.
            if(marker_2d.getIcons() == null || marker_2d.getIcons().size() == 0){
                return adapterBitmapDescriptors;
            }
            for (int i = 0; i < marker_2d.getIcons().size(); i++) {
                adapterBitmapDescriptor = new AdapterBitmapDescriptor(marker_2d.getIcons().get(i));
                adapterBitmapDescriptors.add(adapterBitmapDescriptor);
            }
        }else{
            AdapterBitmapDescriptor adapterBitmapDescriptor = null;
            if(marker_3d.getIcons() == null || marker_3d.getIcons().size() == 0){
                return adapterBitmapDescriptors;
            }
            for (int i = 0; i < marker_3d.getIcons().size(); i++) {
                adapterBitmapDescriptor = new AdapterBitmapDescriptor(marker_3d.getIcons().get(i));
                adapterBitmapDescriptors.add(adapterBitmapDescriptor);
            }
        }
        return adapterBitmapDescriptors;
    }

    public void destroy(){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.destroy();
        }else{
            marker_3d.destroy();
        }
    }
    /**
     * 比较所包装的Marker和另一个对象是否相等。
     *
     * @param object
     * @return 判断条件满足时返回真。
     */
    @Override
    public boolean equals(Object object){
        // Another AdapterMarker is unwrapped to its SDK marker, so wrappers of the same SDK marker
        // are equal; any other argument is passed unchanged to the SDK marker's equals.
        if(object instanceof AdapterMarker){
            object = AdapterUtil.is2dMapSdk() ? ((AdapterMarker) object).marker_2d : ((AdapterMarker) object).marker_3d;
        }
        boolean isEqual;
        if(AdapterUtil.is2dMapSdk()){
            isEqual = marker_2d.equals(object);
        }else{
            isEqual = marker_3d.equals(object);
        }
        return isEqual;
    }

    /**
     * The wrapped SDK marker's hash, matching equals.
     */
    @Override
    public int hashCode(){
        if(AdapterUtil.is2dMapSdk()){
            return marker_2d.hashCode();
        }else{
            return marker_3d.hashCode();
        }
    }

    /**
     * Each call returns a newly built, raw-typed list whose elements are AdapterBitmapDescriptor,
     * so changing the list does not change the marker's icons.
     */
    public ArrayList getIcons(){
        return initFromBitmapDescriptor();
    }
    /**
     * Marker的id。
     * @return
     */
    public String getId(){
        String result;
        if(AdapterUtil.is2dMapSdk()){
            result = marker_2d.getId();
        }else{
            result = marker_3d.getId();
        }
        return result;
    }

    /**
     * 获取对象,可以用这个存储Marker相关的对象。
     *
     * @return 返回object对象。
     */
    public Object getObject(){
        // The object is held by the SDK marker, not by this wrapper. A second AdapterMarker around
        // the same SDK marker therefore sees what setObject stored.
        Object result;
        if(AdapterUtil.is2dMapSdk()){
            result = marker_2d.getObject();
        }else{
            result = marker_3d.getObject();
        }
        return result;
    }

    /**
     * 返回Marker的地理位置。
     *
     * @return 返回LatLng对象。
     */
    public AdapterLatLng getPosition(){
        AdapterLatLng result;
        if(AdapterUtil.is2dMapSdk()){
            // Copies the coordinates into a new AdapterLatLng through its double constructor,
            // which picks the SDK class by is2dMapSdk() again. The result does not share the SDK
            // marker's LatLng instance.
            result = new AdapterLatLng(marker_2d.getPosition().latitude,marker_2d.getPosition().longitude);
        }else{
            result = new AdapterLatLng(marker_3d.getPosition().latitude,marker_3d.getPosition().longitude);
        }
        return result;
    }

    /**
     * 获取Marker的内容文本片段。
     *
     * @return 返回文本内容。
     */
    public String getSnippet(){
        String result;
        if(AdapterUtil.is2dMapSdk()){
            result = marker_2d.getSnippet();
        }else{
            result = marker_3d.getSnippet();
        }
        return result;
    }


    /**
     * 获取Marker的标题。
     * @return 返回Marker标题文本。
     */
    public String getTitle(){
        String result;
        if(AdapterUtil.is2dMapSdk()){
            result = marker_2d.getTitle();
        }else{
            result = marker_3d.getTitle();
        }
        return result;
    }

    /**
     * 隐藏信息窗口
     *
     */
    public void hideInfoWindow(){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.hideInfoWindow();
        }else{
            marker_3d.hideInfoWindow();
        }
    }
    /**
     * 当前信息窗口是否正在显示。
     *
     * @return 正在显示时返回真。
     */
    public boolean isInfoWindowShown(){
        boolean result;
        if(AdapterUtil.is2dMapSdk()){
            result = marker_2d.isInfoWindowShown();
        }else{
            result = marker_3d.isInfoWindowShown();
        }
        return result;
    }

    /**
     * 判断某个Marker是否可见。
     *
     * @return 可见时返回真。
     */
    public boolean isVisible(){
        boolean result;
        if(AdapterUtil.is2dMapSdk()){
            result = marker_2d.isVisible();
        }else{
            result = marker_3d.isVisible();
        }
        return result;
    }

    /**
     * 删除Marker。
     *
     */
    public void remove(){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.remove();
        }else{
            marker_3d.remove();
        }
    }

    /**
     * 设置或者改变Marker的图标。
     *
     * @param adapterBitmapDescriptor
     *            图标。
     */
    public void setIcon(AdapterBitmapDescriptor adapterBitmapDescriptor){
        if(AdapterUtil.is2dMapSdk()){
            // The descriptor must have been made for the current package, for example by
            // AdapterBitmapDescriptorFactory under the same is2dMapSdk() answer, or this getter
            // returns null.
            marker_2d.setIcon(adapterBitmapDescriptor.getBitmapDescriptor_2d());
        }else{
            marker_3d.setIcon(adapterBitmapDescriptor.getBitmapDescriptor_3d());
        }
    }


    /**
     * 设置对象，可以用这个存储Marker相关的东西。
     *
     * @param obj
     *            传入的对象。
     */
    public void setObject(Object obj){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.setObject(obj);
        }else{
            marker_3d.setObject(obj);
        }
    }

    /**
     * 设置Marker的地理位置。
     *
     * @param latlng
     */
    public void setPosition(AdapterLatLng latlng){
        if(AdapterUtil.is2dMapSdk()){
            // As with setIcon, the AdapterLatLng must wrap a LatLng from the package in use.
            marker_2d.setPosition(latlng.getLatLng_2d());
        }else{
            marker_3d.setPosition(latlng.getLatLng_3d());
        }
    }

    /**
     * 根据屏幕像素坐标设置Marker的位置。
     *
     * @param x
     *            屏幕像素点x坐标。
     * @param y
     *            屏幕像素点y坐标。
     */
    public void setPositionByPixels(int x, int y){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.setPositionByPixels(x,y);
        }else{
            marker_3d.setPositionByPixels(x,y);
        }
    }

    /**
     * 设置Marker覆盖物旋转角度。
     *
     * @param rotate
     *            图标旋转角度。
     */
    public void setRotateAngle(float rotate){
        if(AdapterUtil.is2dMapSdk()){
            // The angle is forwarded unchanged, with no normalisation here.
            marker_2d.setRotateAngle(rotate);
        }else{
            marker_3d.setRotateAngle(rotate);
        }
    }


    /**
     * 设置Marker的内容文本片段。
     *
     * @param snippet
     *            内容文本。
     */
    public void setSnippet(String snippet){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.setSnippet(snippet);
        }else{
            marker_3d.setSnippet(snippet);
        }
    }


    /**
     * 设置Marker的标题。
     *
     * @param title
     *            标题文本内容。
     */
    public void setTitle(String title){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.setTitle(title);
        }else{
            marker_3d.setTitle(title);
        }
    }


    /**
     * 设置Marker的可见性。
     *
     * @param visible
     *            可见性。
     */
    public void setVisible(boolean visible){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.setVisible(visible);
        }else{
            marker_3d.setVisible(visible);
        }
    }

    /**
     * 显示信息窗口.
     *
     */
    public void showInfoWindow(){
        if(AdapterUtil.is2dMapSdk()){
            marker_2d.showInfoWindow();
        }else{
            marker_3d.showInfoWindow();
        }
    }

}
