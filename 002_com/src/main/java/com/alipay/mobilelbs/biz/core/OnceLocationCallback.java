/*
 * Adapts OnceResultListener results to the OnLBSLocationListener held by an OnceLocationTask,
 * delivering them on the request's callback handler through LbsUtil. A result that carries a
 * location becomes a location update; every other outcome becomes a failure built from an error
 * code.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.amap.api.location.AMapLocation;

public final class OnceLocationCallback implements OnceResultListener {
	final OnceLocationTask	owner;

	public OnceLocationCallback(OnceLocationTask owner) {
		this.owner = owner;
	}

	public final void onFailure(LocationResultHolder resultHolder) {
		// A null holder is reported as error 81 with no AMap location; otherwise the holder's code
		// and AMap location shape the error result.
		int i = resultHolder == null ? 81 : resultHolder.errorCode;
		AMapLocation amapLocation = resultHolder == null ? null : resultHolder.amapLocation;
		TraceLogger rHLog = LoggerFactory.getTraceLogger();
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("initContinueLBSLocationListener,").append("error code:").append(i);
		rHLog.error("LBSOnceLocationModule", stringBuilder.toString());
		LbsUtil.notifyLocationFailed(this.owner.request.getmCallBackHandler(), this.owner.listener, LbsUtil.buildErrorResult(amapLocation, i));
	}

	public final void onResult(LocationResultHolder resultHolder) {
		// A null holder, or a holder without a location, is reported as failure -1 rather than as
		// an update.
		LBSLocation location = resultHolder == null ? null : resultHolder.location;
		StringBuilder stringBuilder;
		if (location != null) {
			TraceLogger rHLog = LoggerFactory.getTraceLogger();
			stringBuilder = new StringBuilder();
			stringBuilder.append("initContinueLBSLocationListener, location=").append(location.getLatitude());
			stringBuilder.append(",").append(location.getLongitude());
			stringBuilder.append(",").append(location.getAccuracy());
			stringBuilder.append(",").append(location.getSpeed());
			rHLog.info("LBSOnceLocationModule", stringBuilder.toString());
			LbsUtil.notifyLocationUpdate(this.owner.request.getmCallBackHandler(), this.owner.listener, location);
			return;
		}
		LbsUtil.notifyLocationFailed(this.owner.request.getmCallBackHandler(), this.owner.listener, LbsUtil.buildErrorResultFromCode(-1));
	}
}
