/*
 * Holds the request and listener for one location request, together with the shared
 * LBSLocationManager instance; the constructor leaves callback unset.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

import java.util.Map;

public final class OnceLocationTask {

	public LBSLocationManager	locationManager;
	public LBSLocationRequest	request;
	public OnceResultListener	callback;
	public OnLBSLocationListener	listener;

	public OnceLocationTask(LBSLocationRequest request, OnLBSLocationListener listener) {
		this.request = request;
		this.listener = listener;
		this.locationManager = LBSLocationManager.getInstance();
	}

	/**
	 * Reads MIN_DISTANCE from the request's extra info as a Float; a missing map, a missing key,
	 * or a value of another type (whose ClassCastException is caught and logged) gives 0.0.
	 */
	public final float getMinDistance() {
		try {
			Map extraInfo = request.getExtraInfo();
			if (extraInfo != null) {
				Float f = (Float) extraInfo.get("MIN_DISTANCE");
				return f != null ? f.floatValue() : 0.0f;
			}
		} catch (Throwable t) {
			TraceLogger rHLog = LoggerFactory.getTraceLogger();
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("getMinDistance, error=").append(t);
			rHLog.error("LBSOnceLocationModule", stringBuilder.toString());
		}
		return 0.0f;
	}
}
