/*
 * TimerTask that runs after the start command has registered the step sensor. If the permission is
 * still unconfirmed, it tells APMainStepService with cmd "no_permission" and records a
 * checkPermission event with hasPermission false.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;

import java.util.TimerTask;

/** 
 * 判断NoPermission 的 TimerTask
 */
final class NoPermissionCheckTask extends TimerTask {
	
	final APStepProcessor processor;

	NoPermissionCheckTask(APStepProcessor processor) {
        this.processor = processor;
    }

	@Override
	public final void run() {
		// It reports only while no sensor event has set registered and the processor has seen at
		// least two start commands; StartCommandTask increments stepCount before scheduling this
		// check, so the first start alone never reports.
		if (!processor.registered && processor.stepCount >= 2) {
			APStepProcessor.markPermissionChecked(processor);
			LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#registerSensor send timer run !");
			Intent it = new Intent(processor.context, APMainStepService.class);
			Bundle bundle = new Bundle();
			bundle.putString("cmd", "no_permission");
			it.putExtras(bundle);
			try {
				// A failure to start the service is logged, and the monitoring event below is
				// still committed.
				processor.context.startService(it);
			} catch (Throwable t) {
				LoggerFactory.getTraceLogger().error("PedoMeter", t);
			}
			//MONITOR 埋点
			new MdapLogger("checkPermission").addExtParam("hasPermission", false).commit();
		}
		// The task cancels itself whether or not it reported, so it never fires again from its
		// timer.
		cancel();
	}

}
