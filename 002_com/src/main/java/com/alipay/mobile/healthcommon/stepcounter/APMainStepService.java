/*
 * Handles step commands one intent at a time on the IntentService worker thread. The cmd extra
 * picks the action: upload processes the step list through APMainStepManager, and no_permission
 * and has_permission set or clear its alert flag. getSteps computes a count and passes it to the
 * H5 plugin's registered listener. A null intent, a missing bundle or an unknown cmd does nothing,
 * and any exception is logged.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.H5Plugin.H5HealthKitPlugin;
import com.alipay.mobile.healthcommon.H5Plugin.H5HealthKitPlugin.GetStepsListener;

public class APMainStepService extends IntentService {

	public APMainStepService() {
		// The simple class name becomes the worker thread's name.
		super(APMainStepService.class.getSimpleName());
	}

	@Override
	public void onDestroy() {
		LoggerFactory.getTraceLogger().info("PedoMeter",
				"APMainStepService onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			if (intent == null) {
				LoggerFactory.getTraceLogger().error("PedoMeter",
						"APMainStepService received a null intent, ignoring.");
				return;
			}
			Bundle params = intent.getExtras();

			if (params == null) {
				LoggerFactory.getTraceLogger().error("PedoMeter",
						"APMainStepService received a null bundle in intent, ignoring.");
				return;
			}
			String cmd = params.getString("cmd");

			if (TextUtils.equals(cmd, "upload")) {
				// upload uses the no-argument processStepList and ignores any result; getSteps
				// passes true and uses the int it returns.
				APMainStepManager.getInstance(this).processStepList();
			} else if (TextUtils.equals(cmd, "no_permission")) {
				String manufacturer = Build.MANUFACTURER;
				if (!TextUtils.isEmpty(manufacturer)) {
					"HUAWEI".equalsIgnoreCase(manufacturer);
				}
				APMainStepManager.getInstance(this).setAlert(true);
				LoggerFactory.getTraceLogger().info("PedoMeter",
						"APMainStepService setAlert true !");
			} else if (TextUtils.equals(cmd, "has_permission")) {
				APMainStepManager.getInstance(this).setAlert(false);
				LoggerFactory.getTraceLogger().info("PedoMeter",
						"APMainStepService setAlert false !");
			} else if(TextUtils.equals(cmd, "getSteps")) {
				int steps = APMainStepManager.getInstance(this).processStepList(true);
				LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepService H5 GETSTEPS : " + steps);
				GetStepsListener GetStepsListener = H5HealthKitPlugin.getGetStepsListener();
				// Nothing is delivered when no listener is registered or the count is negative.
				if(GetStepsListener != null && steps >= 0){
					GetStepsListener.onStepsCounted(steps);
				}
			}
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "error", t);
		}
	}

}
