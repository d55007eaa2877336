package com.alipay.mobile.beehive.rpc;

/**
 * How an RPC run uses the cache kept under RpcRunConfig.cacheKey.
 */
public enum CacheMode {
    /** no cache */
    NONE,
    /** the cached result is handed over first, then the RPC runs and its result replaces it */
    CACHE_AND_RPC,
    /** the RPC runs; only when it fails is the cached result handed over */
    RPC_OR_CACHE
}
