/*
 * Mutable holder for a city name and area code; reset clears both to "".
 */
package com.alipay.android.phone.discovery.o2ohome;

/**
 * 当前用户所在城市的信息
 */
public class CurrentCityInfo {
    public String cityName;
    public String adCode;

    public void reset() {
        cityName = "";
        adCode = "";
    }

}
