/*
 * Starts a single location fix with AMapLocationClient for one OnceResultListener. The task
 * registers a OnceLocator for the listener in the manager's onceListeners map. If the manager
 * reports no other locate starting, it builds client options from the locator's params and asks
 * the power-consumption log whether to proceed. It then sets the UmidtokenInfo HTTP client and
 * starts the client with the locator as its listener. Any throwable, including a refusal from the
 * power check, becomes a result with error code -1 passed to notifyOnceListener.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.amapservice.AMapTransfer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.UmidtokenInfo;

final class OnceLocationTask2 implements Runnable {
	final LBSLocationManager manager;
	final LocateParams request;
	final OnceResultListener listener;

	OnceLocationTask2(LBSLocationManager lBSLocationManager, OnceResultListener onceResultListener, LocateParams locateOptions) {
		manager = lBSLocationManager;
		listener = onceResultListener;
		request = locateOptions;
	}

	public final void run() {
		OnceLocator onceLocator = new OnceLocator(listener, request);
		// The listener is registered before the start check, so it enters the map even when
		// another locate is already starting and this task starts no client.
		manager.onceListeners.put(listener, onceLocator);
		LoggerFactory.getTraceLogger().info("LBSLocationManager", "startOnceLocation, overtime:" + request.cacheTimeMillis + ",listener count=" + manager.onceListeners.size());

		if (!LBSLocationManager.isOtherLocationStarting(manager)) {
			try {
				LoggerFactory.getTraceLogger().info("LBSOnceLocation", "startLocation, begin");
				onceLocator.startTime = System.currentTimeMillis();
				onceLocator.finished = true;

				AMapLocationClientOption clientOption = new AMapLocationClientOption();
				// A 2000 ms interval with once-location on, so the client is asked for a single
				// fix.
				clientOption.setInterval(2000);
				clientOption.setOnceLocation(true);
				clientOption.setMockEnable(false);
				clientOption.setWifiActiveScan(false);
				clientOption.setNeedAddress(false);
				// Sensor use follows the params' useCache value, and the latest-fix option follows
				// wifiOnly.
				clientOption.setSensorEnable(onceLocator.params.useCache);
				// The last-location lifetime is derived from timeoutMillis by
				// OnceLocator.resolveCrossAppAvailableMillis.
				clientOption.setLastLocationLifeCycle(OnceLocator.resolveCrossAppAvailableMillis(onceLocator.params.timeoutMillis));
				clientOption.setOnceLocationLatest(onceLocator.params.wifiOnly);
				AMapLocationMode mode;
				// retryCount 0 selects high accuracy and 1 selects device sensors. A value of 2,
				// anything larger, or a negative value selects battery saving.
				switch (onceLocator.params.retryCount) {
					case 0:
						mode = AMapLocationMode.Hight_Accuracy;
						break;
					case 1:
						mode = AMapLocationMode.Device_Sensors;
						break;
					case 2:
						mode = AMapLocationMode.Battery_Saving;
						break;
					default:
						mode = AMapLocationMode.Battery_Saving;
						break;
				}
				clientOption.setLocationMode(mode);

				onceLocator.client = new AMapLocationClient(onceLocator.context);
				onceLocator.client.setLocationOption(clientOption);
				onceLocator.client.setLocationListener(onceLocator);

				// The power check receives the listener's class name, the cache and timeout
				// values, the biz type, whether retryCount is 0 or 1, useCache, the scene and the
				// options. A false answer throws, and the catch below turns that into a failure
				// result.
				if (LbsLogUtil.notePowerConsume(onceLocator.listener.getClass().getName(), true,
						true, onceLocator.params.cacheTimeMillis, onceLocator.params.timeoutMillis,
						onceLocator.params.bizType, onceLocator.params.retryCount == 0 || onceLocator.params.retryCount == 1,
						onceLocator.params.useCache, onceLocator.params.scene, clientOption)) {
					// UmidtokenInfo gets the AMapTransfer client only when the
					// "locate_with_netproxy" switch is 1 and proxy requests are on, and only if no
					// client is set yet. Every other case clears it to null.
					if (1 == LBSSwitchConfig.getSwitchValueFromConfig("locate_with_netproxy")) {
						if (AMapTransfer.isRequestWithProxy()) {
							if (UmidtokenInfo.getHttpClient() == null) {
								UmidtokenInfo.setHttpClient(AMapTransfer.getHttpClient());
							}
						} else {
							UmidtokenInfo.setHttpClient(null);
						}
					} else {
						UmidtokenInfo.setHttpClient(null);
					}
					onceLocator.client.startLocation();
				} else {
					throw new LBSLocationManager.LBSRefusedByPowerException();
				}
			} catch (Throwable throwable) {
				LoggerFactory.getTraceLogger().error("LBSLocationManager", "startOnceLocation, location error, msg=" + throwable);

				// The failure result carries error code -1, and its status repeats the request's
				// retryCount.
				if (listener != null) {
                    LocationResultHolder resultHolder = new LocationResultHolder();
                    resultHolder.errorCode = -1;
					resultHolder.status = request.retryCount;
					manager.notifyOnceListener(onceLocator, resultHolder,false);
				}
			}
		}
	}
}
