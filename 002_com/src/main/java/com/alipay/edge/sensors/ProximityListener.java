/*
 * Sensor listener that, for each event, logs the sensor type and every value and then posts a
 * "near" user action with an empty parameter map to the EdgeRiskAnalyzer for its stored context.
 * It does nothing until context is set, and any failure inside the handler is swallowed.
 */
package com.alipay.edge.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

final class ProximityListener implements SensorEventListener {
    /**
     * Set by Proximity right after construction; while it is null, every event is dropped.
     */
    Context context = null;

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (context == null) {
                return;
            }
            float[] values = event.values;

            LoggerFactory.getTraceLogger().info("Proximity", "tpye " +event.sensor.getType());
            for(float v : values) {
                LoggerFactory.getTraceLogger().info("Proximity", "v " +v);
            }

            event.sensor.getType();
            EdgeRiskAnalyzer analyzer = EdgeRiskAnalyzer.getInstance(context);
            // getInstance may return null, and then the event is only logged.
            if (analyzer != null) {
                analyzer.postUserAction("near", new HashMap<>());
            }

        } catch (Throwable e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
