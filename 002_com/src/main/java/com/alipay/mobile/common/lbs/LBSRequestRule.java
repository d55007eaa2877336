package com.alipay.mobile.common.lbs;

/**
 * Where a location request may take its fix and its address from, as flags in one int: the low
 * four bits for the fix (1 cache, 2 locating, which looks in the cache first), the next four for
 * the address (16 cache, 32 reverse-geocoding RPC, which looks in the cache first).
 */
public class LBSRequestRule {
    public static final int LOCATION_CACHE = 1;
    public static final int LOCATION_RPC = 2;
    public static final int REGEO_CACHE = 16;
    public static final int REGEO_RPC = 32;

    public static int onlyLocationWithCacheAndRpc() {
        return LOCATION_RPC;
    }

    public static int onlyReGeoWithCacheAndRpc() {
        return REGEO_RPC;
    }

    public static int locationRpcAndReGeoRpc() {
        return LOCATION_RPC | REGEO_RPC;
    }

    public static int locationCacheAndReGeoCache() {
        return LOCATION_CACHE | REGEO_CACHE;
    }
}
