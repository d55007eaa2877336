/*
 * Runs the manager's collection routine on its own thread and logs any throwable under the
 * "SensorCollect" tag.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import com.alipay.security.mobile.module.commonutils.CommonUtils;

final class SensorCollectThread extends Thread {
	final SensorCollectManager manager;

	SensorCollectThread(SensorCollectManager sensorCollectManager) {
		super();
		this.manager = sensorCollectManager;
	}

	@Override
	public final void run() {
		try {
			SensorCollectManager.access$7800(this.manager);
		} catch (Throwable throwable) {
			this.manager.logger.info("SensorCollect",
					(new StringBuilder(
							"startCollectSensorDataSync() throws exception: "))
							.append(CommonUtils.throwableToString(throwable)).toString());
		} finally {
			// In finally, so the collecting flag drops even after a throwable and the manager is
			// not left marked as busy.
			this.manager.collecting.set(false);
		}
	}
}
