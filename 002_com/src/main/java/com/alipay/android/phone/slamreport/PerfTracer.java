package com.alipay.android.phone.slamreport;

import android.hardware.Sensor;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the performance points of one 3D scene run (view, engine and render timings, modes and
 * the sensor used) and sends them as one behaviour event when the engine stops.
 * Keys are the group prefix followed by the point name, e.g. "video_engine_engine_start".
 */
public final class PerfTracer {
    private static final Map<String, String> points = new LinkedHashMap<String, String>();
    // Frames drawn since the last reset
    private static int frameCount = 0;

    private PerfTracer() {
    }

    /**
     * Stores a value; a later value of the same point replaces the earlier one.
     */
    public static synchronized void record(String group, String name, Object value) {
        points.put(group + name, String.valueOf(value));
    }

    /**
     * Stores the time of an event. Only the first time of each event is kept, so per-frame
     * events give the time of the first frame.
     */
    public static synchronized void recordEvent(String group, String name, long time) {
        String key = group + name;
        if (!points.containsKey(key)) {
            points.put(key, String.valueOf(time));
        }
    }

    public static synchronized void endFrame() {
        frameCount++;
    }

    /**
     * Records which sensor the gyroscope tracker uses; a missing sensor is recorded as "none".
     */
    public static synchronized void traceSensor(Sensor sensor) {
        if (sensor == null) {
            points.put("video_render_sensor", "none");
            return;
        }
        points.put("video_render_sensor", sensor.getName());
        points.put("video_render_sensor_vendor", sensor.getVendor());
        points.put("video_render_sensor_resolution", String.valueOf(sensor.getResolution()));
    }

    /**
     * Sends the collected points. Nothing is sent when nothing was recorded. Failures are only
     * logged.
     */
    public static synchronized void flush() {
        if (points.isEmpty()) {
            return;
        }
        try {
            Behavor behavor = new Behavor();
            behavor.setAppID("APMultiMedia");
            behavor.setBehaviourPro("APMultiMedia");
            behavor.setSeedID("Ant3DPerf");
            behavor.setLoggerLevel(2);
            behavor.setParam1(String.valueOf(frameCount));
            Iterator<Map.Entry<String, String>> it = points.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                behavor.addExtParam(entry.getKey(), entry.getValue());
            }
            LoggerFactory.getBehavorLogger().event("event", behavor);
            Ant3DLog.info("PerfTracer", "flush frames = " + frameCount + ", points = " + points);
        } catch (Throwable t) {
            Ant3DLog.errorWithThrowable("PerfTracer", "flush error", t);
        }
    }

    public static synchronized void reset() {
        points.clear();
        frameCount = 0;
    }
}
