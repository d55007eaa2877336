/*
 * Builds one SensorCollectWorker per sensor type (accelerometer, magnetic, gyroscope, gravity)
 * from the context's SensorManager when constructed. stopCollecting walks the shared workers list
 * and handles each worker whose sensor and manager are both set: it unregisters the worker through
 * the aspect center, clears its sensor and logs the stop with a timestamp. Workers without a
 * sensor are skipped, so a repeated call unregisters each listener only once.
 */
package com.alipay.rdssecuritysdk.v3.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alipay.mobile.aspect.AliAspectCenter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SensorCollectors {
    SensorCollectors$SensorType[] types;
    public List<SensorCollectWorker> workers;

    public SensorCollectors(Context context) {
        // The order of this array sets the order of the workers list.
        SensorCollectors$SensorType[] sensorTypes = new SensorCollectors$SensorType[4];
        sensorTypes[0] = SensorCollectors$SensorType.ACCELEROMETER;
        sensorTypes[1] = SensorCollectors$SensorType.MAGNETIC;
        sensorTypes[2] = SensorCollectors$SensorType.GYROSCOPE;
        sensorTypes[3] = SensorCollectors$SensorType.GRAVITY;
        this.types = sensorTypes;
        this.workers = new ArrayList();
        createWorkers(context);
    }

    private void createWorkers(Context context) {
        // The list is cleared first, so a repeated call replaces the workers instead of adding
        // duplicates.
        this.workers.clear();
        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        for (SensorCollectors$SensorType sensorCollectors$SensorType : this.types) {
            this.workers.add(new SensorCollectWorker(sensorManager, sensorCollectors$SensorType));
        }
    }

    public final void stopCollecting() {
        for (SensorCollectWorker worker : this.workers) {
            if (worker.sensor != null && worker.sensorManager != null) {
                SensorManager sensorManager = worker.sensorManager;
                Sensor sensor = worker.sensor;
                // The listener is unregistered as a woven call through the aspect center.
                JoinPoint joinPoint = Factory.makeJP(SensorCollectWorker.unregisterListenerPart, worker, sensorManager, worker, sensor);
                AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
                // The closure arguments repeat the join point inputs in the same order: target
                // worker, manager, listener worker and sensor, with the join point itself in the
                // last slot.
                Object[] closureArgs = new Object[5];
                closureArgs[0] = worker;
                closureArgs[1] = sensorManager;
                closureArgs[2] = worker;
                closureArgs[3] = sensor;
                closureArgs[4] = joinPoint;
                aspectCenter.doAspect(new SensorCollectWorker$AjcClosure3(closureArgs).linkClosureAndJoinPoint(4112));
                // Clearing the sensor marks this worker as stopped, so later passes skip it.
                worker.sensor = null;
                // The log entry uses the tag RDSSensor and includes the sensor type and the
                // current time in milliseconds.
                worker.logger.info("RDSSensor",
                        new StringBuilder("SensorCollectWorker: ").append(worker.sensorType)
                        .append(" \u505c\u6b62\u91c7\u96c6\u6570\u636e.\uff3b").append(System.currentTimeMillis())
                        .append("]").toString());
            }
        }
    }
}
