/*
 * Plain holder pairing a preload-needed flag with an H5 preload time, with no logic.
 */
package com.alipay.mobile.pubsvc.db.data;

/**
 * 预加载标志类
 */
public class PreLoadFlag {
    public boolean needPreLoadSet;

    public long    h5preloadTime;
}
