/*
 * Worker-thread half of logSensorUsage: each run emits one behaviour event and one trace line
 * describing a sensor use. It performs the same lazy load of AJInvokeLogger's records and flameout
 * time as the other tasks, and that load brings a stored flameout into effect for later calls. The
 * key it builds goes into param2 and the trace but is not looked up or stored. This class
 * therefore does no duplicate suppression, pruning, flameout trigger or save.
 */
package com.alipay.android.phone.mobilesdk.aspect.log;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Iterator;

final class SensorUsageTask implements Runnable {
    final AJInvokeLogger logger;
    private long time, sensorType;
    private String type, stackTraces, sensor;
    private boolean background;

    public SensorUsageTask(AJInvokeLogger logger, String type, int sensorType, String stackTraces, String sensor, boolean isBackground, long time) {
        this.logger = logger;
        this.type = type;
        this.background = isBackground;
        this.stackTraces = stackTraces;
        this.sensor = sensor;
        this.time = time;
        this.sensorType = sensorType;
    }

    @Override
    public final void run() {
        try {
            // load records lazily
            try {
                // The map is shared with the other tasks, so the first run of any task class does
                // the load.
                if (logger.records == null) {
                    logger.ensurePrefs();
                    // The restored time is what the flameout check in each AJInvokeLogger log
                    // method reads.
                    logger.flameoutTime = logger.prefs.getLong(AJInvokeLogger.KEY_AJ_LOG_FLAMEOUT_TIME, -1);
                    String json = logger.prefs.getString(AJInvokeLogger.KEY_AJ_LOG_RECORDS, null);
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        logger.records = new ArrayMap(jsonObject.size());
                        Iterator it = jsonObject.keySet().iterator();
                        while (it.hasNext()) {
                            String key = (String)it.next();
                            logger.records.put(key, jsonObject.getLong(key));
                        }
                    } else {
                        logger.records = new ArrayMap(10);
                    }
                }
            } catch (Throwable t) {
                // A failed load is only logged; nothing after it depends on records, so the event
                // is still sent.
                LoggerFactory.getTraceLogger().error(AJInvokeLogger.TAG, t);
            }
            // sensor is the sensor name or "*"; e.g. type "S", a name hash of 7 and sensorType 1
            // give "S71". The stack trace is not part of this key.
            final String key = type + sensor.hashCode() + sensorType;

            // log usage
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro(AJInvokeLogger.BIZ_TYPE);
            behavor.setSeedID(type);
            behavor.setLoggerLevel(3);
            behavor.setParam2(key);
            behavor.setParam3(LoggerFactory.getProcessInfo().getProcessName());
            behavor.addExtParam("stackTraces", stackTraces);
            behavor.addExtParam("isBackground", String.valueOf(background));
            // The sensor name and the call time captured by the caller travel as extra params.
            behavor.addExtParam("sensor", sensor);
            behavor.addExtParam("time", String.valueOf(time));
            LoggerFactory.getBehavorLogger().event(null, behavor);
            // trace logging
            LoggerFactory.getTraceLogger().info(AJInvokeLogger.TAG, "Log sensor, type: " + type
                    + ", key: " + key + ", sensor: " + sensor + ", isBackground: " + background + ", stackTraces:\n" + stackTraces);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(AJInvokeLogger.TAG, t);
        }
    }

}
