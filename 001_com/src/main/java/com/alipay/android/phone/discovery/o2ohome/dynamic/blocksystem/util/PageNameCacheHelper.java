/*
 * Looks up a page type name per city from a persistent cache and from an in-process memory map.
 * Each lookup tries the exact city id first and then a derived city-level code. The persistent
 * helper is created lazily on first use by either the getter or the setter.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;

import java.util.HashMap;

public class PageNameCacheHelper {


    /**
     * These are indexes into pageTypeArray, as taken by setPageNameToMemory.
     */
    public static final int COMMON_INDEX = 0;
    public static final int TRAVEL_INDEX = 1;
    public static final String[] pageTypeArray = new String[]{"common", "travel"};
    private static SharedCacheHelper sharedCacheHelper;
    public static String PageNameCache = "pageNameCache";
    private static HashMap<String, String> memoryCache = new HashMap<>();


    public static String getCachePageName(String cityId) {
        String cityCode = findCityCodeById(cityId);
        if (sharedCacheHelper == null) {
            sharedCacheHelper = new SharedCacheHelper(PageNameCache);
        }
        String pageName = sharedCacheHelper.getString(cityId, "");
        if (!TextUtils.isEmpty(pageName)) {
            return pageName;
        }
        return sharedCacheHelper.getString(cityCode, "");
    }

    public static void setCachePageName(String cityId, String pageName) {
        if (sharedCacheHelper == null) {
            sharedCacheHelper = new SharedCacheHelper(PageNameCache);
        }
        sharedCacheHelper.setString(cityId, pageName);
    }

    /**
     * A six-character id keeps its first four characters and ends in "00", so "330106" becomes
     * "330100". Any other id, null or empty included, is returned unchanged.
     */
    private static String findCityCodeById(String cityId) {
        String cityCode = cityId;
        if (!TextUtils.isEmpty(cityId) && cityId.length() == 6) {
            cityCode = cityId.substring(0, 4) + "00";
        }
        return cityCode;
    }

    public static String getPageNameInMemory(String cityId) {
        String cityCode = findCityCodeById(cityId);
        // Returns null rather than "" when neither key is present.
        String pageName = memoryCache.get(cityId);
        if (!TextUtils.isEmpty(pageName)) {
            return pageName;
        }
        return memoryCache.get(cityCode);
    }

    public static void setPageNameToMemory(String cityId, int pageTypeIndex) {
        // The index must be 0 or 1; anything else throws ArrayIndexOutOfBoundsException. Only the
        // exact id is stored, so the city-code fallback finds only entries that were set under
        // that code.
        memoryCache.put(cityId, pageTypeArray[pageTypeIndex]);
    }
}
