/*
 * Finishes one once-location result on a worker. It may replace the fix with server-optimized
 * coordinates, stamps and caches it, and fills the module's shared resultParam with timing,
 * success and mode data. It then notifies the module's listener unless the locate timed out. Both
 * the passed LBSLocation and the module's resultParam are changed in place, so readers of either
 * see the final values.
 */
package com.alipay.mobilelbs.biz.core;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.alipay.mobilelbs.rpc.locateoptimize.resp.LocateOptimizeResponsePB;

final class LBSOnceLocationRunnable implements Runnable {
    final LBSLocation location;
    final OnceLocationModule module;

    LBSOnceLocationRunnable(OnceLocationModule onceLocationModule, LBSLocation location) {
        this.module = onceLocationModule;
        this.location = location;
    }

    public final void run() {
        OnceLocationModule onceLocationModule = this.module;
        float accuracy = this.location.getAccuracy();
        // With no last error code, the whitelist check on biz type and accuracy decides. Otherwise
        // only a code of "T" turns optimization on: "T" gives true, "F" gives false.
        boolean isAppKeyInOptimizeWhiteList = TextUtils.isEmpty(onceLocationModule.lastErrorCode) ? OnceLocationModule.isAppKeyInOptimizeWhiteList(onceLocationModule.resultParam.mBizType, accuracy) : "T".equals(onceLocationModule.lastErrorCode);
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "initRunnable, latitude=" + this.location.getLatitude() + ",longitude=" + this.location.getLongitude() + ",accuracy=" + this.location.getAccuracy() + ",isCache=" + this.location.isCache() + ",needOptimize=" + isAppKeyInOptimizeWhiteList + ",needAddress=false,appKey=" + this.module.resultParam.mBizType);
        if (isAppKeyInOptimizeWhiteList) {
            LocateOptimizeResponsePB requestOptimizedLocation = OnceLocationModule.requestOptimizedLocation(this.module.resultParam.mBizType, this.location.getAccuracy(), this.location.getLatitude(), this.location.getLongitude());
            // Only status 200 is accepted; a null response or any other status keeps the original
            // coordinates and leaves isRectify unchanged.
            if (requestOptimizedLocation == null || requestOptimizedLocation.statusCode != 200) {
                LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "initRunnable, optimize failed");
            } else {
                this.location.setLatitude(requestOptimizedLocation.latitude);
                this.location.setLongitude(requestOptimizedLocation.longitude);
                this.location.setAccuracy(requestOptimizedLocation.accuracy.floatValue());
                this.module.resultParam.isRectify = "T";
                LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "initRunnable, optimize latitude:" + requestOptimizedLocation.latitude + ",longitude:" + requestOptimizedLocation.longitude + ",accuracy:" + requestOptimizedLocation.accuracy);
            }
        }
        // The local time is stamped after any optimization, so the cached copy carries the final
        // coordinates and the time of caching.
        this.location.setLocalTime(System.currentTimeMillis());
        this.module.locationCache.setLocationToCache(this.location);
        // Wi-Fi compensation results are reported at once, flagged as device location when the biz
        // type is "reportDeviceLocation".
        if (this.location.isWifiCompensation()) {
            LocationDispatcher.reportLocation(this.location, "reportDeviceLocation".equals(this.module.resultParam.mBizType));
        }
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "onListenerCallBack, isCompensation=" + this.module.resultParam.isCompensation + ",isH5=" + this.module.resultParam.isH5 + ",serviceType=" + this.module.resultParam.mServiceType + ", amap_errorCode=" + this.module.amapErrorCode + ",biztype=" + this.module.resultParam.mBizType);
        this.module.resultParam.mTimeOut = this.module.isLocationTimeout();
        if ("T".equals(this.module.resultParam.isCompensation)) {
            // The AMap error code is copied only for compensation results.
            this.module.resultParam.mErrorCode = this.module.amapErrorCode;
        }
        this.module.resultParam.mLocatingInterval = this.module.getLocatingInterval();
        // Total interval equals the locating interval, since no further step follows.
        this.module.resultParam.mTotalInterval = this.module.resultParam.mLocatingInterval;
        LBSOnceResultParam resultParam = this.module.resultParam;
        // Success is the inverse of timeout: a timed-out locate records "F" but still stores the
        // location.
        String str = this.module.resultParam.mTimeOut ? "F" : "T";
        resultParam.isLocationSuccess = str;
        this.module.resultParam.mLBSLocation = this.location;
        this.module.resultParam.mLocationMode = "lbs";
        this.module.resultParam.mSdkFlag = "T";
        // The listener hears nothing on timeout, but caching, optional reporting and printLog
        // still happen.
        if (!this.module.resultParam.mTimeOut) {
            LbsUtil.notifyLocationUpdate(this.module.request.getmCallBackHandler(), this.module.listener, this.location);
        }
        this.module.printLog();
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "onListenerCallBack, end");
    }
}
