/*
 * A lazily created singleton in front of two caches: locationCache holds recent fixes and
 * regeoCache holds reverse-geocode results. Readers pass a maximum age, a regeo level, or both; a
 * level of 0 is treated as 4, and only levels 1 to 8 reach regeoCache. Writers ignore null input
 * and points at exactly latitude 0 and longitude 0. getLocationAndReGeocodeFromCache combines the
 * two: it prefers a regeo-backed model built from all recent locations and falls back to the
 * newest location alone.
 */
package com.alipay.mobilelbs.biz.cache;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.model.LBSModel;
import com.alipay.mobilelbs.biz.util.LbsUtil;

import java.util.List;

public class CacheManager2 {
    /**
     * 单实例
     */
    private static volatile CacheManager2 instance = null;

    /**
     * 位置信息缓存管理器
     */
    public LocationCacheManager locationCache = new LocationCacheManager();

    /**
     * 逆地址信息缓存管理器
     */
    public ReGeoCacheManager regeoCache;

    /**
     * 获取单例
     *
     * @return 本类实例
     */
    public static CacheManager2 getInstance() {
        // Double-checked locking: volatile makes a thread that sees a non-null instance also see
        // it fully constructed, and the second check inside the lock stops two racing threads from
        // both creating one.
        if (instance == null) {
            synchronized (CacheManager2.class) {
                if (instance == null) {
                    instance = new CacheManager2();
                }
            }
        }
        return instance;
    }

    private CacheManager2() {
        regeoCache = new ReGeoCacheManager();
    }

    /**
     * 获取缓存的只包含位置信息
     *
     * @param interval 指定缓存时间
     * @return 返回位置信息
     */
    public final LBSLocation getLocationFromCache(long interval) {
        // Stays null when interval is 0 or negative or when no cached fix is young enough.
        LBSLocation retLocation = null;
        // 指定缓存时间大于0
        if (interval > 0) {
            // 获取缓存时间内的位置
            List<LBSLocation> resultList = locationCache.getLocationsWithinInterval(interval);
            if (resultList == null || resultList.isEmpty()) {// 位置信息为空
                LoggerFactory.getTraceLogger().info("CacheManager", "getLBSLocationFromCache, resultList == null || isEmpty");
            } else {
                // getLocationsWithinInterval inserts each match at the front, which reverses the
                // cache's oldest-first order, so index 0 is the newest match.
                retLocation = resultList.get(0);// 返回最新的位置
            }
        }
        return retLocation;
    }

    /**
     * 获取缓存的只包含逆地址信息
     *
     * @param lat       纬度
     * @param lon       经度
     * @param regeoCode 信息降级层级
     * @return 逆地址信息
     */
    public final ReGeocodeResult getReGeocodeFromCache(double lat, double lon, int regeoCode) {
        LoggerFactory.getTraceLogger().info("CacheManager", "getReGeocodeFromCache, regeoCode=" + regeoCode + ",lat=" + lat + ",lon=" + lon);
        ReGeocodeResult result = null;
        // Level 0 means the default of 4. For example, 0 becomes 4 and is looked up, while 9 or -1
        // skips the lookup and returns null.
        if (regeoCode == 0) {
            regeoCode = 4;
        }

        if (regeoCode <= 8 && regeoCode > 0) {
            result = regeoCache.getRegeocodeResult(lat, lon, regeoCode);
            LbsUtil.chooseAdcodeByLevel(result, regeoCode);
        }
        return result;
    }

    /**
     * 获取缓存的位置逆信息
     *
     * @param interval  指定缓存时间
     * @param regeoCode 降级信息
     * @return 位置和逆地址信息
     */
    public final LBSModel getLocationAndReGeocodeFromCache(long interval, int regeoCode) {
        LoggerFactory.getTraceLogger().info("CacheManager", "getLBSLocationAndReGeocodeFromCache, regeoCode=" + regeoCode + ",interval=" + interval);

        if (regeoCode == 0) {
            regeoCode = 4;
        }

        // The model returned is never null; for interval 0 or less, or when no fix is in range, it
        // carries no location.
        LBSModel lbsModel = new LBSModel();

        if (interval <= 0) {
            return lbsModel;
        }
        List<LBSLocation> resultList = locationCache.getLocationsWithinInterval(interval);
        if (resultList == null || resultList.isEmpty()) {
            LoggerFactory.getTraceLogger().info("CacheManager", "getLBSLocationAndReGeocodeFromCache, resultList == null || isEmpty");
        } else {
            LBSLocation location = resultList.get(0);
            LBSModel temp;
            if (regeoCode > 0 && regeoCode <= 8) {
                // The regeo lookup gets every fix within the interval, not just the newest, and a
                // miss leaves the empty model in place.
                temp = regeoCache.getRegeocodeResultByLocations(resultList, regeoCode);
                if (temp != null) {
                    // 逆地址缓存不为空，则直接使用
                    lbsModel = temp;
                }
            }

            // 逆地址未命中缓存，则将缓存的位置信息返回
            if (lbsModel.getmLBSLocation() == null) {
                // Also covers a regeo hit whose model carries no location, so any non-empty range
                // yields a model holding a location.
                lbsModel.setmLBSLocation(location);
            }

        }

        return lbsModel;
    }

    /**
     * 添加逆地址缓存
     *
     * @param lat       纬度
     * @param lon       经度
     * @param result    逆地址结果
     * @param regeoCode 降级等级
     */
    public final void setReGeocodeToCache(double lat, double lon, ReGeocodeResult result, int regeoCode) {
        LoggerFactory.getTraceLogger().info("CacheManager", "setReGeocodeToCache, lat=" + lat + ",lon=" + lon + ",regeoCode=" + regeoCode);

        if (result == null) {
            LoggerFactory.getTraceLogger().info("CacheManager", "setReGeocodeToCache, result == null");
            return;
        }
        if (regeoCode == 0) {
            regeoCode = 4;
        }
        // A point at exactly (0,0) is treated as no fix. For example, lat 0 with lon 0 is dropped,
        // while lat 0 with lon 120 is stored. Levels outside 1 to 8 are dropped without a log
        // line.
        if ((lat != 0 || lon != 0) && regeoCode <= 8 && regeoCode > 0) {
            regeoCache.addRegeocodeResult(lat, lon, result, regeoCode);
        }
    }

    /**
     * 添加位置缓存
     *
     * @param location 位置信息
     */


    public final void setLocationToCache(LBSLocation location) {
        if (location == null) {
            LoggerFactory.getTraceLogger().info("CacheManager", "setLBSLocationToCache, location == null");
            return;
        }
        LoggerFactory.getTraceLogger().info("CacheManager", "setLBSLocationToCache, lat=" + location.getLatitude() + ", lon=" + location.getLongitude());
        // Same (0,0) rule as the regeo cache; a fix with both coordinates zero is never cached.
        if (location.getLatitude() != 0 || location.getLongitude() != 0) {
            locationCache.addLocation(location);
        }
    }
}
