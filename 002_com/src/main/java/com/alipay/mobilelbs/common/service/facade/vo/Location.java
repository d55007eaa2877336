/*
 * Plain mutable holder for a location fix, with coordinates, accuracy, altitude, speed and
 * direction, address parts from country down to street, plus untyped lists of wifi data and a map
 * of extra values. Only toString has logic.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import java.util.List;
import java.util.Map;

public class Location {
    /**
     * Defaults to true; every other field starts at 0 or null.
     */
    public boolean realTime = true;
    public double longitude;
    public double latitude;
    public double accuracy;
    public double altitude;
    public double speed;
    public double direction;
    public String address;
    public String city;
    public String cityCode;
    public String district;
    public String districtCode;
    public String adCode;
    public String province;
    public String provinceAdCode;
    public String country;
    public String countryCode;
    public String street;
    public List wifiInfos;
    public Map extraInfos;

    public String toString() {
        // Prints only the six numeric values and wifiInfos, never the address fields, and leaves a
        // comma before the closing bracket, for example
        // "Location[longitude=1.0,latitude=2.0,altitude=0.0,accuracy=0.0,speed=0.0,direction=0.0,wifiInfos=null,]".
        StringBuilder stringBuilder = new StringBuilder("Location[");
        stringBuilder.append("longitude=").append(this.longitude).append(',');
        stringBuilder.append("latitude=").append(this.latitude).append(',');
        stringBuilder.append("altitude=").append(this.altitude).append(',');
        stringBuilder.append("accuracy=").append(this.accuracy).append(',');
        stringBuilder.append("speed=").append(this.speed).append(',');
        stringBuilder.append("direction=").append(this.direction).append(',');
        stringBuilder.append("wifiInfos=").append(this.wifiInfos).append(',');
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
