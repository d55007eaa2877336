/*
 * Receives step-counter sensor events and keeps the day's first reading in multi-process storage.
 * onSensorChanged accepts only TYPE_STEP_COUNTER events and hands each one to a SensorEventTask2
 * through APExtStepManager.post2, so the listener callback only queues work. The package-private
 * fields hold state for one process-wide instance, and the static helpers set them from outside.
 * saveTodayFirstStep writes only when loadFirstStep finds no entry from today, so the first save
 * of a day wins and later ones are ignored.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.android.phone.businesscommon.healthcommon.util.JsonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.MdapLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计步SensorEvent的处理器
 */
public class APStepProcessor implements SensorEventListener {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile APStepProcessor instance;
    final Context context;
    SensorManager sensorManager;
    boolean registered = false;
    /**
     * stepCount is reset to 0 by markPermissionChecked.
     */
    int stepCount;
    int lastSensorSteps;
    APStepInfo firstStepInfo;
    /**
     * Starts true and is set to false by refreshKeepFlag; no shown code sets it back to true.
     */
    boolean firstStepPending = true;
    boolean saved = false;

    private APStepProcessor(Context context) {
        this.context = context;
    }

    public static APStepProcessor getInstance(Context context) {
        if (instance == null) {
            synchronized (APStepProcessor.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold on to the
                    // caller's activity or service; only the first caller's context is ever used.
                    instance = new APStepProcessor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        try {
            if (event != null && event.sensor != null && event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                APExtStepManager.post2(new SensorEventTask2(this, event));
            }
        } catch (Throwable e) {
            // Any failure while filtering or posting is logged and dropped, so the sensor callback
            // never throws.
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
        }
    }

    /**
     * 当天尚未保存首步时，保存当天的首次步数
     */
    void saveTodayFirstStep(Context context, int steps, long time) {
        // A stored entry from an earlier day reads as null here, so the first save of a new day
        // overwrites it.
        if (loadFirstStep(context) == null) {
            APStepInfo info = new APStepInfo("alipay", steps, time);
            // Stored as JSON under the key firstStep through MultiProcessSpUtils, so every process
            // sees the same entry.
            boolean success = MultiProcessSpUtils.putString(this.context, "firstStep", JsonUtils.toJsonString(info));
            if (success) {
                LoggerFactory.getTraceLogger().info("PedoMeter",
                        "APStepProcessor#saveTodayFirstStep success time : " + time);
            } else {
                LoggerFactory.getTraceLogger().error("PedoMeter",
                        "APStepProcessor#saveTodayFirstStep error time : " + time);
            }
            // SimpleDateFormat is not thread-safe, so a new one is built per call rather than
            // shared. It formats the time for the log event next to the raw milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            new MdapLogger("saveTodayFirstStep").addExtParam("success", success).addExtParam("step", steps)
                    .addExtParam("time", time).addExtParam("timeS", format.format(new Date(time))).commit();
        }
    }

    public static APStepInfo loadFirstStep(Context context) {
        APStepInfo first = null;
        String firstStepInfoString = MultiProcessSpUtils.getString(context, "firstStep");
        if (firstStepInfoString != null) {
            first = (APStepInfo) JsonUtils.parseObject(firstStepInfoString, APStepInfo.class);
        }
        // 如果曾经保存过，那么直接返回保存过的数据
        if (first != null && CommonUtils.isSameDay(first.getTime(), System.currentTimeMillis())) {
        } else {
            // Reached in three cases: nothing was stored, the JSON did not parse to an object, or
            // CommonUtils.isSameDay reports the stored time and now on different days. For
            // example, an entry saved at 23:59 and read at 00:01 is dropped.
            first = null;
        }
        return first;
    }

    /**
     * The first sensor event proves the counter is readable: the processor counts as registered.
     */
    static void onPermissionGranted(APStepProcessor processor) {
        processor.registered = true;
    }

    /**
     * A permission check was made: the service starts counted since the last check start again.
     */
    static void markPermissionChecked(APStepProcessor processor) {
        processor.stepCount = 0;
    }

    static void saveFirstStep(APStepProcessor processor, Context context, int steps, long time) {
        processor.saveTodayFirstStep(context, steps, time);
    }

    /**
     * The keep flag is read once for the first step of this process; later events keep the result.
     */
    static void refreshKeepFlag(APStepProcessor processor) {
        processor.firstStepPending = false;
    }

    public final void unregister() {
        try {
            // Does nothing while sensorManager is null; registered and the counters are left
            // unchanged either way.
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                LoggerFactory.getTraceLogger().info("PedoMeter", "APStepProcessor#unregisterSensor");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", e);
        }

    }

}
