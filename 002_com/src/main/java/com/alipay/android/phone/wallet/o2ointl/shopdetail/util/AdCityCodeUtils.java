/*
 * Keeps the last non-empty city code seen for each key in one static map. It tells the caller
 * whether a new code matches the one stored for that key.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AdCityCodeUtils {
    private static Map cityCodeByKey = new HashMap();

    /**
     * For key k, passing A returns false because k is new, passing A again returns true, and
     * passing B returns false. Every non-empty code replaces the stored one. An empty or null
     * cityCode returns false and leaves the map unchanged.
     */
    public static boolean isSameCityCode(String cityCode, String key) {
        boolean isSame = false;
        String oldCityCode = null;
        if (!TextUtils.isEmpty(cityCode)) {
            if (cityCodeByKey.get(key) == null) {
                cityCodeByKey.put(key, cityCode);
                return isSame;
            }
            oldCityCode = (String) cityCodeByKey.get(key);
            isSame = TextUtils.equals(cityCode, oldCityCode);
            cityCodeByKey.put(key, cityCode);
        }
        return isSame;
    }
}
