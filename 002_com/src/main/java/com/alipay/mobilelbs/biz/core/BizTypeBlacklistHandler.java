/*
 * Answers a location request from CacheManager2 instead of a fresh fix and records the outcome as
 * one once-location log entry. The entry point picks one of three paths: reverse geocode only when
 * no location listener is given, location with reverse geocode when the request needs an address,
 * and location only otherwise. Each path fills an LBSOnceResultParam with timing from the caller's
 * startTime and the request's cache and timeout settings, calls back whichever listeners are
 * present, then posts the log. No state is kept between calls.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.alipay.mobilelbs.biz.model.LBSModel;

/**
 * bizType被切流处理器，将返回缓存中的结果
 */
public final class BizTypeBlacklistHandler {
    /**
     * The flag is "T" only when the listener's runtime class name contains "H5Location"; a null
     * listener gives "F".
     */
    private static String isH5(Object listener) {
        return listener != null && listener.getClass().getName().contains("H5Location") ? "T" : "F";
    }

    public static void doWithBizTypeInBlackList(LBSLocationRequest request, OnLBSLocationListener listener, OnReGeocodeListener reGeocodeListener, long startTime) {
        LoggerFactory.getTraceLogger().info("LBSLimitBizTypeManager", "doWithBizTypeInBlackList, start");
        // With neither listener the method returns before any cache lookup or log post.
        if (listener == null && reGeocodeListener == null) {
            LoggerFactory.getTraceLogger().error("LBSLimitBizTypeManager", "doWithBizTypeInBlackList, locationListener & reGeocodeListener is null");
            return;
        }
        ReGeocodeResult reGeocode;
        // Reverse-geocode-only path: the coordinates come from the request's own location, so
        // request.getLocation() must be non-null here.
        if (listener == null) {
            String h5 = isH5(reGeocodeListener);
            reGeocode = CacheManager2.getInstance().getReGeocodeFromCache(request.getLocation().getLatitude(), request.getLocation().getLongitude(), request.getReGeoLevel());
            if (reGeocodeListener != null) {
                // A null cache result is passed on as is, so the listener must accept null.
                reGeocodeListener.onReGeocoded(reGeocode);
            }
            LoggerFactory.getTraceLogger().info("LBSLimitBizTypeManager", "getReGeocodeFromCache, result=" + reGeocode + ",isH5=" + h5);
            LBSOnceResultParam resultParam = new LBSOnceResultParam();
            resultParam.isH5 = h5;
            resultParam.mSdkFlag = "T";
            resultParam.mLocationMode = "";
            resultParam.mServiceType = "3";
            resultParam.isLocationSuccess = "T";
            resultParam.mBizType = request.getBizType();
            resultParam.mLBSLocation = request.getLocation();
            resultParam.mReGeoCodeMode = "regeo_cache";
            resultParam.mReGeoCodeLevel = request.getReGeoLevel();
            // Code 44 is logged on every path, hit or miss, and is also the code passed to
            // onLocationFailed.
            resultParam.mErrorCode = "44";
            // No locating happens, so both intervals are just the elapsed time; e.g. startTime
            // 1000 and now 1030 give 30 ms each.
            resultParam.mLocatingInterval = System.currentTimeMillis() - startTime;
            resultParam.mTotalInterval = resultParam.mLocatingInterval;
            resultParam.mCacheTimeValue = request.getCacheTimeInterval();
            resultParam.mTimeoutValue = request.getTimeOut();
            // The geocode success flag and the adcode are set only on a cache hit; otherwise they
            // keep LBSOnceResultParam's defaults.
            if (reGeocode != null) {
                resultParam.mReGeoCodeSuccess = "T";
                resultParam.mReGeoCodeAdcode = reGeocode.getAdcode();
            }
            LBSLogAgentUtil.postLog(resultParam.initOnceLocationLog());
        } else if (request.isNeedAddress()) {
            // One cache call returns the location and the geocode together, and the returned
            // LBSModel is dereferenced at once, so this lookup must return an object.
            LBSModel location2 = CacheManager2.getInstance().getLocationAndReGeocodeFromCache(request.getCacheTimeInterval(), request.getReGeoLevel());
            LBSLocation locationFromCache = location2.getmLBSLocation();
            ReGeocodeResult reGeocode2 = location2.getmReGeocodeResult();
            LoggerFactory.getTraceLogger().info("LBSLimitBizTypeManager", "getLocationAndReGeocodeFromCache," + "location=" + locationFromCache + ",reGeocode=" + reGeocode2);
            LBSOnceResultParam resultParam2 = new LBSOnceResultParam();
            resultParam2.mBizType = request.getBizType();
            resultParam2.mLocatingInterval = System.currentTimeMillis() - startTime;
            resultParam2.mTotalInterval = resultParam2.mLocatingInterval;
            resultParam2.mLBSLocation = locationFromCache;
            resultParam2.mLocationMode = "cache";
            resultParam2.isH5 = isH5(listener);
            resultParam2.mServiceType = "2";
            resultParam2.mReGeoCodeMode = "regeo_cache";
            resultParam2.mReGeoCodeLevel = request.getReGeoLevel();
            resultParam2.mErrorCode = "44";
            resultParam2.mCacheTimeValue = request.getCacheTimeInterval();
            resultParam2.mTimeoutValue = request.getTimeOut();
            // Checked in order: a cached geocode delivers both location and geocode; a location
            // alone is delivered without geocode success; neither calls onLocationFailed(44) and
            // leaves the success flags unset.
            if (reGeocode2 != null) {
                if (listener != null) {
                    listener.onLocationUpdate(locationFromCache);
                }
                if (reGeocodeListener != null) {
                    reGeocodeListener.onReGeocoded(reGeocode2);
                }
                resultParam2.mSdkFlag = "T";
                resultParam2.isLocationSuccess = "T";
                resultParam2.mReGeoCodeSuccess = "T";
                resultParam2.mReGeoCodeAdcode = reGeocode2.getAdcode();
            } else if (locationFromCache != null) {
                if (listener != null) {
                    listener.onLocationUpdate(locationFromCache);
                }
                resultParam2.mSdkFlag = "T";
                resultParam2.isLocationSuccess = "T";
            } else if (listener != null) {
                listener.onLocationFailed(44);
            }
            LBSLogAgentUtil.postLog(resultParam2.initOnceLocationLog());
        } else {
            // Location-only path: no geocode is asked for, so mReGeoCodeSuccess is blanked rather
            // than left at its default.
            LBSLocation locationFromCache2 = CacheManager2.getInstance().getLocationFromCache(request.getCacheTimeInterval());
            LBSOnceResultParam resultParam3 = new LBSOnceResultParam();
            resultParam3.mBizType = request.getBizType();
            resultParam3.mLocatingInterval = System.currentTimeMillis() - startTime;
            resultParam3.mTotalInterval = resultParam3.mLocatingInterval;
            resultParam3.mLocationMode = "cache";
            resultParam3.mReGeoCodeSuccess = "";
            resultParam3.isH5 = isH5(listener);
            resultParam3.mErrorCode = "44";
            resultParam3.mCacheTimeValue = request.getCacheTimeInterval();
            resultParam3.mTimeoutValue = request.getTimeOut();
            // A miss leaves mLBSLocation and the success flags unset and fails the listener with
            // 44; the log is posted either way.
            if (locationFromCache2 != null) {
                resultParam3.isLocationSuccess = "T";
                resultParam3.mLBSLocation = locationFromCache2;
                resultParam3.mSdkFlag = "T";
                if (listener != null) {
                    listener.onLocationUpdate(locationFromCache2);
                }
            } else {
                LoggerFactory.getTraceLogger().info("LBSLimitBizTypeManager", "location == null");
                if (listener != null) {
                    listener.onLocationFailed(44);
                }
            }
            LBSLogAgentUtil.postLog(resultParam3.initOnceLocationLog());
        }
    }
}
