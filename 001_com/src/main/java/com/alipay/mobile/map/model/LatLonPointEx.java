/*
 * Holds a latitude/longitude point plus marker display data: title, snippet, normal and clicked
 * icons, an arbitrary ext payload, and two flags. Coordinates go to LatLonPoint through the
 * two-argument constructor. Every other field is a plain property with no checks, so nulls are
 * stored as given.
 */
package com.alipay.mobile.map.model;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

/**
 * 经纬度点类。
 */
public class LatLonPointEx extends LatLonPoint implements Serializable {

    private static final long serialVersionUID = 5744163698640426769L;

    private String            title;
    private String            snippet;
    /**
     * Both icon Bitmaps are transient, so serialization drops them and a deserialized point has
     * null icons until they are set again.
     */
    private transient Bitmap  icon;                                   //这个icon是用来在地图上显示的
    private transient Bitmap  clickIcon;                              //这个icon是一个点击过的icon
    /**
     * Written along with the point, so it has to be null or Serializable, otherwise serializing
     * the point throws NotSerializableException.
     */
    private Object            ext;
    /**
     * By default the info window is shown and the marker cannot be dragged, until the setters
     * change these.
     */
    private boolean           showInfoWindow   = true;
    private boolean           draggable        = false;

    public LatLonPointEx() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public LatLonPointEx(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public Bitmap getClickIcon() {
        return clickIcon;
    }

    public Object getExt() {
        return ext;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isShowInfoWindow() {
        return showInfoWindow;
    }

    public void setClickIcon(Bitmap clickIcon) {
        this.clickIcon = clickIcon;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Deprecated
    public void setShowInfoWindow(boolean showInfoWindow) {
        this.showInfoWindow = showInfoWindow;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
