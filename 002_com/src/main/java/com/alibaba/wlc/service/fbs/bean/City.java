/*
 * Links a city name to a GpsPoint location.
 */
package com.alibaba.wlc.service.fbs.bean;

public class City {
    public String city;
    public GpsPoint point;

    public City() {
    }
}
