/*
 * Receives each AMap continuous-location callback, turns it into a success or failure for an
 * OnceResultListener, and builds up counters and a trail of coordinates for a continue-location
 * log. A good fix with non-zero coordinates goes to a SetLastKnownLocationRunnable on a new
 * thread, which stores it as lastLocation, passes it to LBSLocationManager and appends it to
 * locationList. destroy() is the closing step: it caches lastLocation, unregisters from and
 * destroys the AMap client, records power use, and posts the log built from resultParam and the
 * newest 300 trail entries. destroy() does nothing while locationClient is null.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.model.LBSContinueResultParam;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;

public final class ContinueLocationListener implements AMapLocationListener {
	public AMapLocationClient			locationClient;
	public Context						context;
	public ContinueLocationParam		config;
	public LBSContinueResultParam		resultParam;
	/**
	 * Passed to LBSLocationManager.continueLocation with each good fix; this is a separate field
	 * from config.enabled, which is what destroy() logs.
	 */
	public boolean						enabled;
	public boolean						needAddress;
	public OnceResultListener			listener;
	private boolean						locationSuccess;
	/**
	 * String entries of the form "lat~lon~accuracy|", with "0.0~0.0~0.0|" for failed callbacks;
	 * written both from the callback thread and from SetLastKnownLocationRunnable threads.
	 */
	ArrayList							locationList;
	LBSLocation							lastLocation;
	/**
	 * Last failure code: -1 for a null callback or zero coordinates, otherwise AMap's code; it is
	 * logged only if no good fix ever arrived.
	 */
	private int							errorCode;

	/**
	 * config must be non-null; its bizType and isH5 are copied into resultParam at once.
	 */
	public ContinueLocationListener(OnceResultListener listener, ContinueLocationParam config) {
		this.context = LauncherApplicationAgent.getInstance().getApplicationContext();
		this.listener = listener;
		this.config = config;
		locationSuccess = false;
		locationList = new ArrayList();
		resultParam = new LBSContinueResultParam();
		resultParam.mBizType = this.config.bizType;
		resultParam.isH5 = this.config.isH5;
	}

	// Joins the last 300 entries and drops the trailing separator
	private String buildLocationListString() {
		if (locationList != null && !locationList.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			int size = locationList.size();
			// Starts so that at most the newest 300 entries are joined: with 350 entries i starts
			// at 50 and entries 50 to 349 are appended.
			int i = size > 300 ? size - 300 : 0;
			while (i < size) {
				sb.append((String) locationList.get(i));
				i = i + 1;
			}
			sb.deleteCharAt(sb.length() - 1);
			return sb.toString();
		}
		return null;
	}

	/**
	 * After a successful teardown locationClient is null, so a repeat call returns early without
	 * posting a second log.
	 */
	public final void destroy() {
		if (this.locationClient == null) {
			LoggerFactory.getTraceLogger().info("LBSContinueLocation", "onDestroy, mLocationClient == null");
			return;
		}
		CacheManager2.getInstance().setLocationToCache(this.lastLocation);
		LoggerFactory.getTraceLogger().info("LBSContinueLocation", "onDestroy, start");
		// Teardown failures are only logged, so the power and result logs below are still written.
		try {
			this.locationClient.unRegisterLocationListener(this);
			this.locationClient.onDestroy();
			this.locationClient = null;
		} catch (Throwable t) {
			TraceLogger rHLog = LoggerFactory.getTraceLogger();
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("destroyAMapLocationClient, t.msg=").append(t);
			rHLog.error("LBSContinueLocation", stringBuilder.toString());
		}
		this.resultParam.mEndTime = System.currentTimeMillis();
		String str2 = this.listener.getClass().getName();
		long intervalTime = Math.abs(this.resultParam.mEndTime - this.resultParam.mStartTime);
		LbsLogUtil.notePowerConsume(str2, false, false, intervalTime, -1L, this.config.bizType, true, this.config.enabled, this.config.isH5, null);
		// One good fix in the whole session marks it successful and blanks the error code;
		// otherwise the last failure code is logged, e.g. -1 after a zero-coordinate fix.
		this.resultParam.mErrorCode = this.locationSuccess ? "" : String.valueOf(this.errorCode);
		this.resultParam.isLocationSuccess = this.locationSuccess ? "T" : "F";
		this.resultParam.mLocationListStr = buildLocationListString();
		LBSLogAgentUtil.postLog(this.resultParam.initContinueLocationLog());
	}

	public final void onLocationChanged(AMapLocation aMapLocation) {
		String str = "LBSContinueLocation";
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("onLocationChanged, aMapLocation=").append(aMapLocation);
		LoggerFactory.getTraceLogger().info(str, stringBuilder.toString());
		// Every callback counts toward mTotalCount; null and AMap-error callbacks add to
		// mFailCount, zero-coordinate fixes to mErrorAccount and good fixes to mSucCount.
		this.resultParam.mTotalCount = this.resultParam.mTotalCount + 1;
		if (aMapLocation == null) {
			str = "onAMapLocationIsNull, start";
			LoggerFactory.getTraceLogger().info("LBSContinueLocation", str);
			this.errorCode = -1;
			this.resultParam.mFailCount = this.resultParam.mFailCount + 1;
			if (this.locationList != null) {
				this.locationList.add("0.0~0.0~0.0|");
			}
			LocationResultHolder resultHolder = new LocationResultHolder();
			resultHolder.errorCode = this.errorCode;
			this.listener.onFailure(resultHolder);
		} else if (aMapLocation.getErrorCode() == 0) {
			LoggerFactory.getTraceLogger().info("LBSContinueLocation", "onAMapLocationSuccess, start");
			LBSLocation lbsLocation = LbsUtil.convertLocation(this.context, aMapLocation, 0);
			TraceLogger rHLog = LoggerFactory.getTraceLogger();
			stringBuilder = new StringBuilder();
			stringBuilder.append("onAMapLocationSuccess, lat=").append(lbsLocation.getLatitude());
			stringBuilder.append(",lon=").append(lbsLocation.getLongitude());
			stringBuilder.append(",speed=").append(lbsLocation.getSpeed());
			stringBuilder.append(", accuracy=").append(lbsLocation.getAccuracy());
			rHLog.info("LBSContinueLocation", stringBuilder.toString());
			// Exactly 0.0 for both coordinates counts as a bad fix even though AMap reported code
			// 0; it is recorded in the trail, but the listener gets no callback for it.
			boolean isLatAndLonEqualsZero = lbsLocation.getLatitude() == 0.0d && lbsLocation.getLongitude() == 0.0d;
			if (isLatAndLonEqualsZero) {
				this.resultParam.mErrorAccount = this.resultParam.mErrorAccount + 1;
				rHLog = LoggerFactory.getTraceLogger();
				StringBuilder stringBuilder3 = new StringBuilder();
				stringBuilder3.append("isLatAndLonEqualsZero, location=").append(lbsLocation);
				rHLog.error("LBSContinueLocation", stringBuilder3.toString());
				if (this.locationList != null) {
					this.locationList.add(lbsLocation.getLatitude() + "~" + lbsLocation.getLongitude() + "~" + lbsLocation.getAccuracy() + "|");
				}
				this.errorCode = -1;
			}
			if (!isLatAndLonEqualsZero) {
				this.locationSuccess = true;
				this.resultParam.mSucCount = this.resultParam.mSucCount + 1;
				// One thread per fix: lastLocation and the trail entry are updated there, so they
				// may lag behind the onResult call below.
				new Thread(new SetLastKnownLocationRunnable(this, lbsLocation), "set_lastknownlocation_process").start();
				if (this.listener != null) {
					rHLog = LoggerFactory.getTraceLogger();
					stringBuilder = new StringBuilder();
					stringBuilder.append("onAMapLocationSuccessWithCorrectValue, mListener: ").append(this.listener.getClass().getName());
					rHLog.info("LBSContinueLocation", stringBuilder.toString());
					LocationResultHolder resultHolder2 = new LocationResultHolder();
					resultHolder2.errorCode = 0;
					resultHolder2.location = lbsLocation;
					this.listener.onResult(resultHolder2);
				}
			}
		} else {
			this.errorCode = aMapLocation.getErrorCode();
			this.resultParam.mFailCount = this.resultParam.mFailCount + 1;
			if (this.locationList != null) {
				this.locationList.add("0.0~0.0~0.0|");
			}
			if (this.listener != null) {
				TraceLogger rHLog = LoggerFactory.getTraceLogger();
				StringBuilder stringBuilder5 = new StringBuilder();
				stringBuilder5.append("onAMapLocationError, ErrorCode: ").append(this.errorCode).append(", mListener: ").append(this.listener.getClass().getName());
				rHLog.info("LBSContinueLocation", stringBuilder5.toString());
				LocationResultHolder resultHolder3 = new LocationResultHolder();
				resultHolder3.errorCode = this.errorCode;
				this.listener.onFailure(resultHolder3);
			}
		}
		// Runs after every callback, whatever its outcome.
		LBSLocationManager.getInstance().logContinueLocationListeners();
	}
}
