package com.alipay.mobile.map.model;

import java.io.Serializable;

/**
 * A search for points of interest: keywords and types, around a point within a radius or in a
 * city, one page at a time; byfoursquare asks the search to use the foursquare source.
 */
public class SearchPoiRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private String keywords;
    private String types;
    private String city;
    private LatLonPoint latlng;
    private int radius;
    private int pagesize;
    private int pagenum;
    private float accuracy;
    private boolean byfoursquare;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public LatLonPoint getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLonPoint latlng) {
        this.latlng = latlng;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isByfoursquare() {
        return byfoursquare;
    }

    public void setByfoursquare(boolean byfoursquare) {
        this.byfoursquare = byfoursquare;
    }
}
