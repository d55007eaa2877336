/*
 * Plain public pair of a city code and a city name.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class City {

    public String cityCode;
    public String cityName;

}
