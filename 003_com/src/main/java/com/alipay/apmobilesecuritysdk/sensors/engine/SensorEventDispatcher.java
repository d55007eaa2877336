/*
 * Receives Android sensor events for one engine. Under the engine's lock, it turns each event into
 * a SensorItem stored in the repository and counts the sample in the strategy's status. Readings
 * for a sensor whose status is STOPED are dropped, and that sensor is unregistered.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;

final class SensorEventDispatcher implements SensorEventListener {

    final SensorCollectEngine engine;

    SensorEventDispatcher(SensorCollectEngine engine) {
        this.engine = engine;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events without a sensor or values are ignored before the lock is taken.
        if(event == null || event.sensor == null || event.values == null || event.values.length == 0) {
            return;
        }

        try {
            engine.lock.lock();
            final int sensorType = event.sensor.getType();
            // Events still arriving after a stop are dropped, and the listener is unregistered.
            if (engine.strategy.getStatus(sensorType) == SensorCollectStatus.STOPED) {
                engine.stopSensor(sensorType);
                return;
            }

            SensorItem sensorItem = new SensorItem();
            // Copies up to three values; a one-value event leaves y and z unset.
            if(event.values.length > 0) {
                sensorItem.x = event.values[0];
            }
            if(event.values.length >= 2) {
                sensorItem.y = event.values[1];
            }
            if(event.values.length >= 3) {
                sensorItem.z = event.values[2];
            }

            // The event's timestamp, which Android gives in nanoseconds.
            sensorItem.t = event.timestamp;

            engine.repository.addSensorItem(sensorType, sensorItem);

            SensorCollectStratrgy.SensorStatus status = engine.strategy.statusMap.get(sensorType);
            if (status != null) {
                status.sampleCount++;
            }

            // Checked again after counting, so a sensor that is STOPED by now is unregistered
            // without waiting for another event.
            if (engine.strategy.getStatus(sensorType) == SensorCollectStatus.STOPED) {
                engine.stopSensor(sensorType);
            }
        } catch (Throwable e) {

        } finally {
            // Any throwable from the steps above is swallowed, and the lock is still released
            // here.
            engine.lock.unlock();
        }

    }
}
