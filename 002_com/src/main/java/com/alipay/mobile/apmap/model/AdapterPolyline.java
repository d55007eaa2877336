/*
 * Wraps one AMap polyline from either the maps2d or maps package, depending on which constructor
 * ran. It logs through the trace logger whether the wrapped polyline was null.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.amap.api.maps2d.model.Polyline;

/**
 * 类AdapterPolyline.java的实现描述：2d和3d适配层
 */
public class AdapterPolyline {

	private static final String TAG = "AdapterPolyline";
	private Polyline polyline_2d;

	private com.amap.api.maps.model.Polyline polyline_3d;

	public AdapterPolyline(com.amap.api.maps.model.Polyline polyline_3d) {
		this.polyline_3d = polyline_3d;
		TraceLogger traceLogger = LoggerFactory.getTraceLogger();
		// Only the outcome of the null check is logged, as a boolean. A null argument is stored
		// rather than rejected.
		traceLogger.info(TAG, "polyline_3d is null =" + (this.polyline_3d == null));
	}

	public AdapterPolyline(Polyline polyline_2d) {
		this.polyline_2d = polyline_2d;
		TraceLogger traceLogger = LoggerFactory.getTraceLogger();
		traceLogger.info(TAG, "polyline_2d is null =" + (this.polyline_2d == null));
	}

}
