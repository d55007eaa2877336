/*
 * Handles one step-counter event for APAlarmProcessor off the sensor thread. It drops readings
 * outside the range 0 to ConfigModel.sensorAbsoluteSteps. When no step info exists for today, it
 * records the reading as the day's first step through APExtStepManager, flushes it and logs why
 * the process started. Each accepted event ends with one APAlarmProcessor log event tagged with
 * the processor's alarmType.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.hardware.SensorEvent;

import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.monitor.api.MonitorFactory;

import java.util.Map;

/**
 * 负责处理 APAlarmProcessor 收到的SensorEvent
 */
final class SensorEventTask implements Runnable {
    final SensorEvent event;
    final APAlarmProcessor processor;

    SensorEventTask(APAlarmProcessor processor, SensorEvent event) {
        super();
        this.processor = processor;
        this.event = event;
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().info("PedoMeter",
                "APAlarmProcessor onSensorChanged : " + event.values[0]);

        // Both bounds are inclusive: a value of exactly 0 or exactly the configured limit is kept.
        if (event.values[0] > ConfigModel.sensorAbsoluteSteps || event.values[0] < 0) {
            // 过滤异常的传感器数值
            LoggerFactory.getTraceLogger().error("PedoMeter",
                    "APAlarmProcessor onSensorChanged probably not a real value" + event.values[0]);
            return;
        }
        MdapLogger logger = new MdapLogger("APAlarmProcessor");
        if (CommonUtils.getTodayStepInfo(processor.context) == null) {
            // 首次计步的步数录入
            int steps = (int) event.values[0];
            long curTime = System.currentTimeMillis();
            APStepInfo firstStepInfo = new APStepInfo("alipay", steps, curTime);

            APExtStepManager.getInstance(processor.context).addStepInfo(firstStepInfo);

            // flush2 is called right after the add, so today's first entry is handed on at once
            // rather than waiting for a later flush.
            APExtStepManager.getInstance(processor.context).flush2();

            // 监控进程启动原因
            Map<String, String> startupReason = LoggerFactory.getProcessInfo().getStartupReason();
            String comp = "";
            String action = "";
            String toString = "";
            String record = "";
            // Without a startup-reason map the four fields stay empty strings; if the map is
            // present but lacks a key, that field becomes null.
            if (startupReason != null) {
                comp = startupReason.get("ComponentName");
                action = startupReason.get("ActionName");
                toString = startupReason.get("toString");
                record = startupReason.get("RecordType");
            }
            // Feeds processStartToday, which tells whether the process was launched on the same
            // day as this first reading.
            long naturalTime = MonitorFactory.getTimestampInfo().getProcessCurrentLaunchNaturalTime();
            new MdapLogger("firstStart").addExtParam("reason", processor.alarmType).addExtParam("comp", comp)
                    .addExtParam("action", action).addExtParam("record", record)
                    .addExtParam("SensorSteps", steps).addExtParam("toString", toString)
                    .addExtParam("processStartToday", CommonUtils.isSameDay(naturalTime, curTime)).commit();

            logger.addExtParam("time", curTime)
                    .addExtParam("SensorSteps", steps);
        }
        logger.addExtParam("type", processor.alarmType)
                .commit();
    }
}
