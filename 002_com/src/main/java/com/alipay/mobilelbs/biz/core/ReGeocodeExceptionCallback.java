/*
 * Handles a failed reverse geocode during a LocationAndReGeoCodeModule run. It refreshes the
 * timeout flag from the owner's tracker and logs both listeners. It acts only when a location
 * listener exists and no regeocode listener does, the case where the location was held back for
 * the address. It then reports error code 30 unless timed out, and fills the record as a located
 * run with a failed address before printLog.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.util.LbsUtil;

final class ReGeocodeExceptionCallback implements ReGeocodeFallback {
	final LocationAndReGeoCodeModule owner;

	ReGeocodeExceptionCallback(LocationAndReGeoCodeModule locationAndReGeoCodeModule) {
		owner = locationAndReGeoCodeModule;
	}

	public final void onFallback() {
		// A null tracker counts as no timeout; otherwise the tracker says whether its timeout
		// already fired.
		if (owner.timeoutTask == null) {
			owner.resultParam.mTimeOut = false;
		} else {
			owner.resultParam.mTimeOut = owner.timeoutTask.hasTimeOutExecuted("LBSLocationAndReGeoCodeModule,isLocationTimeout");
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "isLocationTimeout, biztype=" + owner.resultParam.mBizType + ",timeout=" + owner.resultParam.mTimeOut);
		}
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "reGeocodeExceptionCallBack, biztype=" + owner.resultParam.mBizType + ",timeout=" + owner.resultParam.mTimeOut);
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "reGeocodeExceptionCallBack, mOnLBSLocationListener=" + owner.locationListener + ",mOnReGeocodeListener=" + owner.reGeocodeListener);
		// When a regeocode listener exists, this callback notifies no one and posts no record.
		if (owner.locationListener != null && owner.reGeocodeListener == null) {
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "ReGeocodeExceptionListener, mOnLBSLocationListener != null && mOnReGeocodeListener == null");
			if (!owner.resultParam.mTimeOut) {
				LBSLocationErrorResult errorResult = LbsUtil.buildErrorResultFromCode(30);
				LbsUtil.notifyLocationFailed(owner.request.getmCallBackHandler(), owner.locationListener, errorResult);
			}
			// The location still counts as a success unless the tracker timed out, even though the
			// address failed; mErrorCode "30" matches the code reported above.
			owner.resultParam.isLocationSuccess = owner.resultParam.mTimeOut ? "F" : "T";
			owner.resultParam.mTotalInterval = System.currentTimeMillis() - owner.startTime;
			owner.resultParam.mErrorCode = "30";
			// Restores the mode saved by startLocation or NewLocationListener before the record is
			// posted.
			owner.resultParam.mLocationMode = owner.lastLocationMode;
			owner.resultParam.mReGeoCodeSuccess = "F";
			owner.resultParam.mServiceType = "2";
			owner.resultParam.mReGeoCodeMode = "rpc";
			owner.printLog();
		}
	}
}
