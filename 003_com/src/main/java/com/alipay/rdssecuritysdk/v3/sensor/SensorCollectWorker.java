/*
 * Records a fixed number of readings from one device sensor as comma-joined strings. The
 * constructor resolves the default sensor for the given type and sets the target to six. Once this
 * object is registered as a listener, onSensorChanged appends each reading and moves the state
 * from IDLE to COLLECTING to STOPPED. stopCollecting ends collection and hands back the gathered
 * list. A ReentrantLock guards the state and the list between the sensor callback thread and the
 * thread that calls stopCollecting.
 */
package com.alipay.rdssecuritysdk.v3.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class SensorCollectWorker implements SensorEventListener {
    public SensorManager sensorManager = null;
    public Sensor sensor;
    public String sensorName;

    private int targetCount;
    private volatile int state; // 收集状态
    private List<String> collectedData = new ArrayList<String>(); // 收集的数据
    private ReentrantLock lock = new ReentrantLock(); // 保护状态与数据的并发锁

    public TraceLogger logger;

    public SensorCollectWorker(SensorManager manager, SensorCollectors.SensorType sensorType) {
        state = CollectState.IDLE;
        logger = LoggerFactory.getTraceLogger();
        sensor = null;
        targetCount = 0;

        // With a null manager or type, sensor stays null and targetCount stays 0, so the first
        // callback of any kind sets STOPPED.
        if (manager != null && sensorType != null) {
            sensorManager = manager;
            sensor = manager.getDefaultSensor(sensorType.typeId);
            sensorName = sensorType.typeName;
            targetCount = 6;
            if (sensor == null) {
                logger.info("RDSSensor", "SensorCollectWorker: " + sensorType.typeName + " 注册失败.［" + System.currentTimeMillis() + "]");
            } else {
                logger.info("RDSSensor", "SensorCollectWorker: " + sensorType.typeName + " 注册成功.［" + System.currentTimeMillis() + "]");
            }
        }
        // 仅为引用 ClassVerifier，不会执行
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void onSensorChanged(SensorEvent event) {
        try {
            lock.lock();
            if (state == CollectState.STOPPED) {
                return;
            }
            if (state == CollectState.IDLE) {
                state = CollectState.COLLECTING;
            }
            if (event != null && event.values != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each value is followed by a comma, so a reading of 0.1, 9.8, 0.2 becomes
                // "0.1,9.8,0.2,".
                for (int i = 0; i < event.values.length; i++) {
                    stringBuilder.append(event.values[i]);
                    stringBuilder.append(",");
                }
                collectedData.add(stringBuilder.toString());
            } else {
                return;
            }
        } finally {
            // This also runs after the early returns. Once the list reaches targetCount (six when
            // built with a manager and type), the state switches to STOPPED and later events are
            // ignored.
            if (collectedData.size() >= targetCount) {
                state = CollectState.STOPPED;
            }
            lock.unlock();
        }
    }

    public final List<String> stopCollecting() {
        try {
            lock.lock();
            // Returns null when no event has arrived yet. Otherwise the state becomes STOPPED,
            // whether or not the target was reached, and the list is returned.
            if (state == CollectState.IDLE) {
                return null;
            }
            state = CollectState.STOPPED;
        } catch (Exception e) {
        } finally {
            lock.unlock();
        }
        logger.info("RDSSensor", "SensorCollectWorker: " + sensorName + " 停止采集，采集到" + collectedData.size() + "条数据。［" + System.currentTimeMillis() + "]");
        // The worker's own list is returned, not a copy.
        return collectedData;
    }
}
