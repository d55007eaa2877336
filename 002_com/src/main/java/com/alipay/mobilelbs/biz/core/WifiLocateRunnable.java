/*
 * Looks up a location from nearby Wi-Fi access points through the LocateService RPC and reports it
 * to the owning WifiLocateTask's callback. It gathers BSSIDs, builds a LocateRequestPB from the
 * task's appKey plus device and security identifiers, and makes a blocking locate call, so it has
 * to run on a background thread. Success gives an update built from the response; failures carry
 * code 41, 42 or 43.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk.TokenResult;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilelbs.rpc.locate.LocateService;
import com.alipay.mobilelbs.rpc.locate.req.LocateRequestPB;
import com.alipay.mobilelbs.rpc.locate.resp.LocateResponsePB;

import java.util.List;

final class WifiLocateRunnable implements Runnable {
	final WifiLocateTask	task;

	WifiLocateRunnable(WifiLocateTask task) {
		this.task = task;
	}

	public final void run() {
		WifiLocateTask task = this.task;
		List bssids = LBSCommonUtil.getBssidList(5);
		// A null or empty BSSID list fails at once with code 41 and no RPC is made.
		if (bssids != null && !bssids.isEmpty()) {
			try {
				MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
				RpcService rpcService = (RpcService) microAppContext.findServiceByInterface(RpcService.class.getName());
				LocateService locateService = rpcService.getRpcProxy(LocateService.class);
				DeviceInfo did = DeviceInfo.getInstance();
				LocateRequestPB req = new LocateRequestPB();
				req.appKey = task.appKey;
				req.utdid = did.getmDid();
				APSecuritySdk.TokenResult token = APSecuritySdk.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).getTokenResult();
				// A missing token result sends an empty apdid instead of failing the request.
				req.apdid = token != null ? token.apdid : "";
				req.mspTid = WifiLocateTask.getMspTid();
				req.imei = did.getImei();
				req.imsi = did.getImsi();
				req.bssids = bssids;
				TraceLogger rHLog = LoggerFactory.getTraceLogger();
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("locate req=").append(req.toString()).toString();
				rHLog.info("LBSWifiLocation", stringBuilder.toString());
				LocateResponsePB resp = locateService.locate(req);
				// A null response, success false, or a status other than 200 fails with 42; when
				// success is true statusCode is unboxed, so a null statusCode ends on the
				// exception path with 43.
				if (resp == null || !resp.success || resp.statusCode.intValue() != 200) {
					LoggerFactory.getTraceLogger().info("LBSWifiLocation", "getLocationByWifi, resp = null");
					if (task.callback != null) {
						task.callback.onLocationFailed(42);
					}
				} else {
					LoggerFactory.getTraceLogger().info("LBSWifiLocation", (new StringBuilder()).append("getLocationByWifi resp = ").append(resp.toString()).toString());
					// Both location time and local time are stamped now, and the wifi compensation
					// flag marks the fix as coming from this lookup.
					LBSLocation location = new LBSLocation();
					location.setLatitude(resp.latitude);
					location.setLongitude(resp.longitude);
					location.setAccuracy(resp.accuracy.floatValue());
					location.setLocationtime(System.currentTimeMillis());
					location.setLocalTime(System.currentTimeMillis());
					location.setWifiCompensation(true);
					if (task.callback != null) {
						task.callback.onLocationUpdate(location);
					}
				}
			} catch (Throwable error) {
				if (task.callback != null) {
					task.callback.onLocationFailed(43);
				}
				LoggerFactory.getTraceLogger().error("LBSWifiLocation", "error=" + error.getMessage());
			}
		} else if (task.callback != null) {
			task.callback.onLocationFailed(41);
		}
	}
}
