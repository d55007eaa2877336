/*
 * Receives the outcome of a Wi-Fi location lookup; WifiRetry is the implementation that finishes
 * an OnceLocationModule request after its first locating attempt failed. WifiRetry keeps that
 * first error code: a Wi-Fi failure reports it to the caller, while a Wi-Fi fix goes to the
 * module's cache-location task.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.util.LbsUtil;

public interface WifiLocationCallback {
	void onLocationFailed(int errorCode);

	void onLocationUpdate(LBSLocation location);

	final class WifiRetry implements WifiLocationCallback {
	    final OnceLocationModule locator;
	    final int errorCode;

	    WifiRetry(OnceLocationModule onceLocationModule, int errorCode) {
	        this.locator = onceLocationModule;
	        this.errorCode = errorCode;
	    }

	    /**
	     * Records the module's timeout flag, the first error code and the Wi-Fi code, and sets
	     * compensation to "T", switching it to "F" when the Wi-Fi code is 40 or 41. The failure
	     * reaches the listener only if the request has not timed out; the log and the auth-guide
	     * task run either way.
	     */
	    public final void onLocationFailed(int wifiErrorCode) {
	        int isCode40 = 1;
	        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "tryToGetLocationByWifi, biztype=" + this.locator.resultParam.mBizType + ", wifiErrorcode=" + wifiErrorCode);
	        this.locator.resultParam.mTimeOut = this.locator.isLocationTimeout();
	        this.locator.resultParam.mErrorCode = String.valueOf(this.errorCode);
	        this.locator.resultParam.mWifiErrorCode = String.valueOf(wifiErrorCode);
	        this.locator.resultParam.isCompensation = "T";
	        int isCode41;
	        if (41 == wifiErrorCode) {
	            isCode41 = 1;
	        } else {
	            isCode41 = 0;
	        }
	        if (40 != wifiErrorCode) {
	            isCode40 = 0;
	        }
	        if (!(isCode41 == 0 && isCode40 == 0)) {
	            this.locator.resultParam.isCompensation = "F";
	        }
	        this.locator.resultParam.mLocatingInterval = this.locator.getLocatingInterval();
	        this.locator.resultParam.mTotalInterval = this.locator.resultParam.mLocatingInterval;
	        if (!this.locator.resultParam.mTimeOut) {
	            LbsUtil.notifyLocationFailed(this.locator.request.getmCallBackHandler(), this.locator.listener, LbsUtil.buildErrorResult(this.locator.resultParam.mAMapLocation, this.errorCode));
	        }
	        this.locator.printLog();
	        LbsUtil.executeOnNormalExecutor(new AuthGuideTask(this.locator));
	    }

	    /**
	     * Sets lastErrorCode to "F" and copies the module's current mErrorCode into amapErrorCode
	     * before the cache task is queued on the normal executor.
	     */
	    public final void onLocationUpdate(LBSLocation location) {
	        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "tryToGetLocationByWifi, latitude=" + location.getLatitude() + ",longitude=" + location.getLongitude() + ",accuracy=" + location.getAccuracy() + ",bizType=" + this.locator.resultParam.mBizType);
	        this.locator.lastErrorCode = "F";
	        this.locator.resultParam.isCompensation = "T";
	        this.locator.amapErrorCode = this.locator.resultParam.mErrorCode;
	        LbsUtil.executeOnNormalExecutor(this.locator.createCacheLocationTask(location));
	    }
	}
}
