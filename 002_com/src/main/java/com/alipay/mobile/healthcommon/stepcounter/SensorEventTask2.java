/*
 * Runnable that handles one step counter sensor event for APStepProcessor. The first event seen
 * while registered is false is taken as proof of permission: it updates the processor, sends
 * "has_permission" to APMainStepService and logs. It then drops out-of-range readings and decides
 * whether this is the day's first reading, using the in-memory firstStepInfo or today's record in
 * preferences. Changed or first-of-day readings are passed to APExtStepManager as APStepInfo. A
 * first-of-day reading is also saved as the first step, flushed at once and reported with the
 * process startup reason; at the end, a keep flag may unregister the sensor.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Bundle;

import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.monitor.api.MonitorFactory;

import java.util.Map;

final class SensorEventTask2 implements Runnable {
	
	final APStepProcessor processor;
	final SensorEvent event;

	/**
	 * @param processor injected processor
	 * @param event     injected sensor event
	 */
	SensorEventTask2(APStepProcessor processor, SensorEvent event) {
		this.processor = processor;
		this.event = event;
	}

	@Override
	public final void run() {
        // Permission is confirmed before the range check, so even a rejected reading proves the
        // sensor delivers events.
        if (!processor.registered) {
            APStepProcessor.onPermissionGranted(processor);
            Intent it = new Intent(processor.context, APMainStepService.class);
            Bundle bundle = new Bundle();
            bundle.putString("cmd", "has_permission");
            it.putExtras(bundle);
            try {
                processor.context.startService(it);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("PedoMeter", t);
            }
            new MdapLogger("setPermission").setLoggerLevel(3).addExtParam("hasPermission", true).commit();
        }
        
        //防止一些极大值
        boolean isAbnormal = (event.values[0] > ConfigModel.sensorAbsoluteSteps) || (event.values[0] < 0);
		// Readings above the configured ConfigModel.sensorAbsoluteSteps ceiling or below zero are
		// logged and dropped before markPermissionChecked and before any step data changes.
		if (isAbnormal) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "APStepProcessor onSensorChanged probably not a real value" + event.values[0]);
			return;
        }

		APStepProcessor.markPermissionChecked(processor);
		// The step counter sensor reports a cumulative float count; intValue truncates it, for
		// example 1234.0 becomes 1234.
		int counterSteps = Float.valueOf(event.values[0]).intValue();
		long currentTime = Long.valueOf(System.currentTimeMillis());
		
		//关键flag参数，新的一天进来或者无SP值并存在阿里sensor的都会进true
		boolean isFirstStepToday = false;
		// With a first step in memory, the reading is first of day when its time falls on a
		// different day; for example, stored yesterday 23:50 and now 00:05 gives true.
		if (processor.firstStepInfo != null) {
			isFirstStepToday = !CommonUtils.isSameDay(processor.firstStepInfo.getTime(), currentTime);
		} else {
            /*
             * 内存中无firstStep，从SP读取今天的步数记录来初始firstStep
             */
            APStepInfo todayStepInfoSP = CommonUtils.getTodayStepInfo(processor.context);
            // Finding today's record in preferences seeds the in-memory first step from it, so
            // this reading is treated as a continuation of the day.
            if(null != todayStepInfoSP) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#onSensorChanged isFirstStepToday == false SP exist already !");
                isFirstStepToday = false;
                APStepProcessor.saveFirstStep(processor, processor.context, todayStepInfoSP.getSteps(), todayStepInfoSP.getTime());
            } else {
                isFirstStepToday = true;
            }
		}
		
		// A changed count is recorded unless it drops from a positive value to 0; that 0 is only
		// logged, and lastSensorSteps keeps the older count, so the next non-zero reading is
		// compared against that older count.
		if (counterSteps != processor.lastSensorSteps) {
            if (processor.lastSensorSteps > 0 && counterSteps == 0) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#onSensorChanged lastSteps > 0 counter == 0 !!!");
            } else {
                processor.lastSensorSteps = counterSteps;
                APStepInfo stepInfo = new APStepInfo("alipay", counterSteps, currentTime);
                processor.firstStepInfo = stepInfo;
                APExtStepManager.getInstance(processor.context).addStepInfo(stepInfo);
            }
		} else if (isFirstStepToday) {
            APStepInfo stepInfo = new APStepInfo("alipay", counterSteps, currentTime);
            APExtStepManager.getInstance(processor.context).addStepInfo(stepInfo);
            processor.firstStepInfo = stepInfo;
		}
		
		// This block depends only on isFirstStepToday, so a first-of-day reading that the block
		// above skipped as a drop to 0 is still saved here as the first step.
		if (isFirstStepToday) {
			LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#onSensorChanged isFirstStepToday == true in Memory");
			APStepProcessor.saveFirstStep(processor, processor.context, counterSteps, currentTime);
			//flush一次
			APExtStepManager.getInstance(processor.context).flush2();
            Map reasonMap = LoggerFactory.getProcessInfo().getStartupReason();
            String cmp = "", act = "", str = "", recordType = "";
            // When the startup reason map is null, every one of the four fields is logged as an
            // empty string.
            if (reasonMap != null) {
                cmp = (String) reasonMap.get("ComponentName");
                act = (String) reasonMap.get("ActionName");
                str = (String) reasonMap.get("toString");
                recordType = (String) reasonMap.get("RecordType");
            }
            long processRealStartTime = MonitorFactory.getTimestampInfo().getProcessCurrentLaunchNaturalTime();
			new MdapLogger("firstStart").addExtParam("reason", APExtStepService.getStartReason())
                    .addExtParam("comp", cmp).addExtParam("action", act)
                    .addExtParam("record", recordType).addExtParam("steps", counterSteps)
                    .addExtParam("toString", str)
					//判断processinfo中的processStart时间戳是否是“今天”的，这里是根据立即采样时候的时间来判断的
					.addExtParam("processStartToday", CommonUtils.isSameDay(processRealStartTime, currentTime))
					.commit();
        }
		
        // While the first step is pending, the keep flag is refreshed and saved is reloaded from
        // the multi-process step_not_keep_reg preference.
        if (processor.firstStepPending) {
            APStepProcessor.refreshKeepFlag(processor);
            processor.saved = MultiProcessSpUtils.getBoolean(processor.context, "step_not_keep_reg");
        }
        // When saved is true, the sensor listener is removed once this event has been handled.
        if (processor.saved) {
			processor.unregister();
		}
	}

}
