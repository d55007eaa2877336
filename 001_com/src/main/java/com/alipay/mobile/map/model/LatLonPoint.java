package com.alipay.mobile.map.model;

import java.io.Serializable;

/**
 * A point on the map by latitude and longitude, in degrees.
 */
public class LatLonPoint implements Serializable {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;

    public LatLonPoint() {
    }

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
