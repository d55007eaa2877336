/*
 * Serializable holder of a city's ids, codes, names and level.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class CityInfo extends ToString implements Serializable {
    public String businessAreaId;
    /**
     * Starts true, unlike the other boolean defaults in Java, which start false.
     */
    public boolean chineseMainLand = true;
    public String cityCode;
    public String cityId;
    /**
     * Boxed Integer, so an absent level stays null rather than 0.
     */
    public Integer cityLevel;
    public String cityName;
    public String cityType;
    public String countyId;
    public String pinYin;
}
