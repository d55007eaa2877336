/*
 * Completes a LocationAndReGeoCodeModule run once the address arrives. It attaches the result to
 * the location stored in the owner's record and delivers it unless the tracker already timed out.
 * It then finalizes and posts the record through printLog, and finally passes the combined
 * location to LBSLocationManager.onceLocation.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.util.LbsUtil;

final class ReGeocodeSuccessListener implements OnReGeocodeListener {
	final LocationAndReGeoCodeModule owner;

	ReGeocodeSuccessListener(LocationAndReGeoCodeModule locationAndReGeoCodeModule) {
		owner = locationAndReGeoCodeModule;
	}

	public final void onReGeocoded(ReGeocodeResult reGeocodeResult) {
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule",
				"onReGeocoded, bizType=" + owner.resultParam.mBizType + ",result=" + reGeocodeResult);

		// startLocation's rule-33 branch and NewLocationListener both set this location before
		// startReGeocode runs.
		LBSLocation lbsLocation = owner.resultParam.mLBSLocation;
		lbsLocation.setReGeocodeLevel(owner.resultParam.mReGeoCodeLevel);
		LbsUtil.applyReGeocodeResult(lbsLocation, reGeocodeResult);
		// A null tracker counts as no timeout; otherwise the tracker decides whether delivery
		// below is skipped.
		if (owner.timeoutTask == null) {
			owner.resultParam.mTimeOut = false;
		} else {
			owner.resultParam.mTimeOut = owner.timeoutTask.hasTimeOutExecuted("LBSLocationAndReGeoCodeModule,isLocationTimeout");
			LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "isLocationTimeout, biztype=" + owner.resultParam.mBizType + ",timeout=" + owner.resultParam.mTimeOut);
		}
		LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "onReGeocoded, bizType=" + owner.resultParam.mBizType + ",timeout=" + owner.resultParam.mTimeOut);
		if (!owner.resultParam.mTimeOut) {
			// With a regeocode listener only the address is sent, since the location went out
			// earlier. Without one, the location listener gets the location with the address
			// merged in.
			if (owner.reGeocodeListener != null) {
				LbsUtil.notifyReGeocoded(owner.request.getmCallBackHandler(), owner.reGeocodeListener, reGeocodeResult);
			} else {
				LbsUtil.notifyLocationUpdate(owner.request.getmCallBackHandler(), owner.locationListener, lbsLocation);
			}
		}
		owner.resultParam.mSdkFlag = "T";
		owner.resultParam.mServiceType = "2";
		owner.resultParam.mLocationMode = owner.lastLocationMode;
		owner.resultParam.mTotalInterval = System.currentTimeMillis() - owner.startTime;
		// A timed-out run is logged as "F" even though the address succeeded.
		owner.resultParam.isLocationSuccess = owner.resultParam.mTimeOut ? "F" : "T";
		owner.printLog();
		// Runs whether or not the caller was notified, so the combined location reaches the
		// manager even after a timeout.
		LBSLocationManager.getInstance().onceLocation(lbsLocation, false,true);
	}
}
