/*
 * Sends a sensor report over RPC and waits a bounded time for the reply. uploadSyncAndTimeout
 * starts a thread running SensorUploadRunnable, which stores uploadSync's reply in the shared
 * volatile fields result and finished. Meanwhile the caller polls those fields every 50 ms.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

public class SensorDataUpload {// SensorDataUpload

	private static final String TAG = "SensorCollect";
	static volatile SensorReportResult result = null;
	private static TraceLogger logger = LoggerFactory.getTraceLogger();
	static volatile boolean finished = false;
	public static final int STATIC_DATA_UPDATE_TIMEOUT = 0x493e0;

	/**
	 * Returns null when building the proxy or making the call throws; the throwable is logged, not
	 * rethrown.
	 */
	static SensorReportResult uploadSync(Context context,
			SensorReportRequest request) {// uploadSync
		try {
			RpcFactory rpcFactory = new RpcFactory(new DefaultConfig());
			rpcFactory.setContext(context);
			SensorReportPBService sensorReportPBService = (SensorReportPBService) rpcFactory
					.getBgRpcProxy(SensorReportPBService.class);
			return sensorReportPBService.reportSensorData(request);
		} catch (Throwable e) {
			logger.info(TAG,
					(new StringBuilder("uploadSync() throws exception: "))
							.append(CommonUtils.throwableToString(e)).toString());
		}
		return null;
	}

	public static SensorReportResult uploadSyncAndTimeout(
			final Context context, final SensorReportRequest request) {// uploadSyncAndTimeout
		// Millisecond budget that drops by 50 after each 50 ms sleep, so the wait ends after
		// roughly that long and returns whatever result then holds, possibly null.
		int loop_flag = 0x493e0;
		// Reset before the thread starts so a previous call's reply or done flag does not end this
		// wait at once.
		finished = false;
		result = null;
		Thread async_task = new Thread(new SensorUploadRunnable(context, request));
		async_task.start();
		while (result == null && loop_flag >= 0 && !finished) {
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				// do nothing
			}
			loop_flag -= 50;
		}
		return result;
	}
}
