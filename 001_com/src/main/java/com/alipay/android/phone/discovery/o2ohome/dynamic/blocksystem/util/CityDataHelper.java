/*
 * Extracts the city id or name from a loosely typed page-data map, returning "" unless the map
 * holds a "cityOpen" flag that is true and a non-null "cityInfo".
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;

import java.util.Map;

public class CityDataHelper {
    public static String getCityId(Map<String, Object> data) {
        if(data != null && data.containsKey("cityOpen") && data.containsKey("cityInfo")) {
            // The casts assume the map stores a Boolean and a CityInfo under these keys; any other
            // type throws ClassCastException.
            Boolean cityOpen = (Boolean) data.get("cityOpen");
            CityInfo cityInfo = (CityInfo) data.get("cityInfo");
            if(cityOpen != null && cityOpen && cityInfo != null) {
                return cityInfo.cityId;
            }
        }
        return "";
    }

    public static String getCityName(Map<String, Object> data) {
        if(data != null && data.containsKey("cityOpen") && data.containsKey("cityInfo")) {
            Boolean cityOpen = (Boolean) data.get("cityOpen");
            CityInfo cityInfo = (CityInfo) data.get("cityInfo");
            if(cityOpen != null && cityOpen && cityInfo != null) {
                return cityInfo.cityName;
            }
        }
        return "";
    }
}
