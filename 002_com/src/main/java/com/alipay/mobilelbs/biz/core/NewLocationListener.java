/*
 * Continues a LocationAndReGeoCodeModule run after the network locate started by locateWithRpc. On
 * failure, it forwards the error to the location listener unless the timeout tracker already
 * fired, and then logs the record. On success, it stores the location in the record, delivers it
 * early only when a separate regeocode listener exists, and starts the regeocode step.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationNewListener;
import com.alipay.mobilelbs.biz.util.LbsUtil;

final class NewLocationListener implements OnLBSLocationNewListener {
	final LocationAndReGeoCodeModule owner;

	NewLocationListener(LocationAndReGeoCodeModule locationAndReGeoCodeModule) {
		owner = locationAndReGeoCodeModule;
	}

	public final void onLocationFailed(int errorCode) {
	}

	public final void onLocationFailed(LBSLocationErrorResult errorResult) {
		owner.resultParam.mServiceType = "2";
		// A null tracker counts as no timeout. Otherwise the tracker reports whether its timeout
		// already ran, and that flag decides whether the caller is notified below.
		if (owner.timeoutTask == null) {
			owner.resultParam.mTimeOut = false;
		} else {
			owner.resultParam.mTimeOut = owner.timeoutTask.hasTimeOutExecuted("LBSLocationAndReGeoCodeModule,isLocationTimeout");
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "isLocationTimeout, biztype=" + owner.resultParam.mBizType + ",timeout=" + owner.resultParam.mTimeOut);
		}
		// After a timeout the caller is not notified a second time, but printLog still records the
		// run.
		if (!owner.resultParam.mTimeOut) {
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "onLocationFailed, mOnReGeocodeListener != null && !mResultParam.mTimeOut");
			LbsUtil.notifyLocationFailed(owner.request.getmCallBackHandler(), owner.locationListener, errorResult);
		}

		owner.printLog();
	}

	public final void onLocationUpdate(LBSLocation result) {
		if (owner.timeoutTask == null) {
			owner.resultParam.mTimeOut = false;
		} else {
			owner.resultParam.mTimeOut = owner.timeoutTask.hasTimeOutExecuted("LBSLocationAndReGeoCodeModule,isLocationTimeout");
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "isLocationTimeout, biztype=" + owner.resultParam.mBizType + ",timeout=" + owner.resultParam.mTimeOut);
		}
		// Without a regeocode listener, the location is held back and later delivered with the
		// address by ReGeocodeSuccessListener.
		if (owner.reGeocodeListener != null && !owner.resultParam.mTimeOut) {
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "onLocationUpdate, mOnReGeocodeListener != null && !mResultParam.mTimeOut");
			LbsUtil.notifyLocationUpdate(owner.request.getmCallBackHandler(), owner.locationListener, result);
		}
        // Stored before startReGeocode because the success listener attaches the address to this
        // object.
        owner.resultParam.mLBSLocation = result;
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "onLocationUpdate, isCompensation=" + owner.resultParam.isCompensation + ",isH5=" + owner.resultParam.isH5
				+ ",serviceType=" + owner.resultParam.mServiceType + ",amap_errorCode=" + owner.resultParam.mErrorCode);
		// Saves the mode reported by the locate, since both regeocode callbacks copy
		// lastLocationMode back into mLocationMode.
		owner.lastLocationMode = owner.resultParam.mLocationMode;
		owner.startReGeocode();
	}
}
