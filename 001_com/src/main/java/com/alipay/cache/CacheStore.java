package com.alipay.cache;

/**
 * The store a CacheManager keeps its entries in once it is set up.
 */
public class CacheStore {
}
