/*
 * Owns the Android sensor registrations for one collection cycle and routes their readings into a
 * repository, while a strategy tracks each sensor's status. The constructor picks the strategy,
 * repository and sensor set from biz. startCollect registers one SensorEventDispatcher per sensor,
 * which writes samples back through the repository and strategy, and stopSensor and stopCollect
 * unregister them. Each public method takes the same ReentrantLock that the dispatcher and
 * SensorCollectManager also take, so status changes and sample writes do not interleave.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.sensors.biz.SensorCollectBiz;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;
import com.alipay.apmobilesecuritysdk.sensors.data.SensorDataRepository;
import com.alipay.apmobilesecuritysdk.sensors.data.impl.KCartSensorRepository;
import com.alipay.apmobilesecuritysdk.sensors.data.impl.MobileCashierSensorRepository;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;
import com.alipay.apmobilesecuritysdk.sensors.strategy.impl.KCartCollectStrategy;
import com.alipay.apmobilesecuritysdk.sensors.strategy.impl.MobileCashierCollectStrategy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class SensorCollectEngine {

    /**
     * Keyed by Android sensor type constant. It is filled only in the constructor, so the set of
     * sensors is fixed for each engine.
     */
    private Map<Integer, SensorEntity> entities = new HashMap<Integer, SensorEntity>();

    /**
     * Reentrant, so a thread already holding it, such as stopCollect or the dispatcher, can call
     * stopSensor without deadlocking.
     */
    ReentrantLock lock;

    /**
     * Set once startCollect has run, whether or not any listener registered. onSwitchToNewPage
     * reads it to tell an engine not yet started from one that has finished.
     */
    AtomicBoolean started = new AtomicBoolean(false);

    private SensorManager sensorManager;

    private SensorCollectBiz biz = null;

    private SensorConfigBase config;

    SensorCollectStratrgy strategy;

    SensorDataRepository repository;

    public SensorCollectEngine(SensorCollectBiz biz, SensorConfigBase config) {
        this.lock = new ReentrantLock();
        this.lock.lock();
        this.biz = biz;
        this.config = config;
        sensorManager = (SensorManager) LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        // MOBILE_CASHIER collects four sensors. Any other biz, null included, gets the KCart
        // strategy and repository with only the accelerometer and gyroscope.
        if (this.biz == SensorCollectBiz.MOBILE_CASHIER) {
            SensorConfigBase mobileCashierConfig = this.config;
            entities.clear();
            strategy = new MobileCashierCollectStrategy(mobileCashierConfig);
            repository = new MobileCashierSensorRepository();
            entities.put(Sensor.TYPE_ACCELEROMETER, new SensorEntity(sensorManager, Sensor.TYPE_ACCELEROMETER));
            entities.put(Sensor.TYPE_GYROSCOPE, new SensorEntity(sensorManager, Sensor.TYPE_GYROSCOPE));
            entities.put(Sensor.TYPE_PRESSURE, new SensorEntity(sensorManager, Sensor.TYPE_PRESSURE));
            entities.put(Sensor.TYPE_LIGHT, new SensorEntity(sensorManager, Sensor.TYPE_LIGHT));
        } else {
            SensorConfigBase kCartConfig = this.config;
            entities.clear();
            strategy = new KCartCollectStrategy(kCartConfig);
            repository = new KCartSensorRepository();
            entities.put(Sensor.TYPE_ACCELEROMETER, new SensorEntity(sensorManager, Sensor.TYPE_ACCELEROMETER));
            entities.put(Sensor.TYPE_GYROSCOPE, new SensorEntity(sensorManager, Sensor.TYPE_GYROSCOPE));
        }
        this.lock.unlock();
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void startCollect() {
        try {
            this.lock.lock();
            for (Integer key : entities.keySet()) {
                SensorEntity entity = entities.get(key);
                // Each sensor gets its own dispatcher, kept on the entity, so stopSensor can
                // unregister exactly that listener.
                SensorEventDispatcher listener = new SensorEventDispatcher(this);
                long actualFrequency = this.config.frequency;
                boolean needRegister = false;
                // Entries with a null sensor or manager, or already registered, are skipped, so a
                // second startCollect does not register twice.
                if (entity.sensor != null && entity.sensorManager != null && entity.registered.get() == false) {
                    // The third argument is the sampling period in microseconds: a frequency of 50
                    // gives 1000000 / 50 = 20000. A frequency of 0 throws ArithmeticException from
                    // the long division.
                    needRegister = entity.sensorManager.registerListener(
                            listener,
                            entity.sensor,
                            (int) (1000000L / actualFrequency));
                    LoggerFactory.getTraceLogger().info(
                            "SensorEntity",
                            "SensorEntity::start() " + entity.sensor.getName() + ", success = " + needRegister);
                    if (needRegister) {
                        entity.listener = listener;
                        entity.registered.set(true);
                    }
                }
                if (needRegister) {
                    // Only a sensor whose registration succeeded moves from NOT_START to STARTED.
                    // Its start time also becomes the first period start, which onSwitchToNewPage
                    // later resets for each page.
                    SensorCollectStratrgy.SensorStatus currentStatus = strategy.statusMap.get(key);
                    if (currentStatus != null) {
                        if (currentStatus.status == SensorCollectStatus.NOT_START) {
                            currentStatus.status = SensorCollectStatus.STARTED;
                            currentStatus.startTime = System.currentTimeMillis();
                            currentStatus.periodStartTime = currentStatus.startTime;
                        }
                    }
                }
            }
            this.started.set(true);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * May be entered while stopCollect or the dispatcher already holds the lock, which the
     * reentrant lock allows. The sensor is marked stopped in the strategy even if it was never
     * registered.
     */
    final void stopSensor(int sensorType) {
        try {
            lock.lock();
            SensorEntity entity = entities.get(sensorType);
            if (entity != null) {
                if (entity.sensor != null && entity.sensorManager != null && entity.registered.get()) {
                    LoggerFactory.getTraceLogger()
                            .info("SensorEntity", "SensorEntity::stop() " + entity.sensor.getName());
                    entity.sensorManager.unregisterListener(entity.listener, entity.sensor);
                    entity.registered.set(false);
                }
                strategy.markStopped(sensorType);
            }

        } finally {
            lock.unlock();
        }
    }

    public final void stopCollect() {
        try {
            lock.lock();
            // Covers every entity, whether registered or not.
            for (Integer sensorType : entities.keySet()) {
                stopSensor(sensorType);
                strategy.markStopped(sensorType);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the repository's list itself, read under the lock.
     */
    public final List<SensorData> getSensorData() {
        try {
            lock.lock();
            return repository.getSensorData();
        } finally {
            lock.unlock();
        }
    }

    /* 没有任何传感器仍处于采集状态时返回true */
    public final boolean isCollectFinished() {
        // With no entities the loop is skipped and the result is true. Any status other than
        // STARTED, including NOT_START, counts as finished.
        boolean allFinished = true;
        try {
            lock.lock();
            for (int sensorType : entities.keySet()) {
                SensorCollectStatus status = strategy.getStatus(sensorType);
                if (status == SensorCollectStatus.STARTED) {
                    allFinished = false;
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
        return allFinished;
    }
}
