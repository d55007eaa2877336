/*
 * Keeps the last city code seen for each caller key in a static map, so each caller can tell
 * whether the city has changed since its last check.
 */
package com.alipay.android.phone.wallet.o2ointl.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdCityCodeUtils {

    private static Map<String, String> lastCityCodeMap = new HashMap<String, String>();

    /**
     * An empty code returns false and stores nothing. The first code for a key is stored and
     * returns false. Later calls compare with the stored code and then store the new one, so "A"
     * then "A" under one key gives false, then true.
     */
    public static boolean isSameCityCode(String cityCode, String key) {
        if (TextUtils.isEmpty(cityCode)) {
            return false;
        }
        if (lastCityCodeMap.get(key) == null) {
            lastCityCodeMap.put(key, cityCode);
            return false;
        } else {
            boolean equals = TextUtils.equals(cityCode, lastCityCodeMap.get(key));
            lastCityCodeMap.put(key, cityCode);
            return equals;
        }
    }
}
