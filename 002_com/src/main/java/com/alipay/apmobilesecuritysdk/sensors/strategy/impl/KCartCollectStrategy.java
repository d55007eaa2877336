package com.alipay.apmobilesecuritysdk.sensors.strategy.impl;

import android.hardware.Sensor;

import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;
import com.alipay.apmobilesecuritysdk.sensors.config.impl.KCartSensorConfig;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;

/**
 * The card pages collect accelerometer and gyroscope, up to singlePageCollectCount samples or
 * singlePageCollectTime milliseconds a page and maxCollectTimeLength in all. Uploads are at least
 * uploadTimeInterval apart and at most maxUploadCount a process.
 */
public class KCartCollectStrategy extends SensorCollectStratrgy {

    private static long lastUploadTime = 0;
    private static int uploadCount = 0;

    public KCartCollectStrategy(SensorConfigBase config) {
        super(config, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE);
    }

    @Override
    public boolean shouldCollect() {
        if (!super.shouldCollect()) {
            return false;
        }
        if (!(config instanceof KCartSensorConfig)) {
            return true;
        }
        KCartSensorConfig kCartConfig = (KCartSensorConfig) config;
        synchronized (KCartCollectStrategy.class) {
            return uploadCount < kCartConfig.maxUploadCount
                    && System.currentTimeMillis() - lastUploadTime >= kCartConfig.uploadTimeInterval;
        }
    }

    @Override
    public void onUploadSuccess() {
        synchronized (KCartCollectStrategy.class) {
            uploadCount++;
            lastUploadTime = System.currentTimeMillis();
        }
    }

    @Override
    protected boolean reachedLimit(int sensorType, SensorStatus status) {
        long now = System.currentTimeMillis();
        if (now - status.startTime >= config.maxCollectTimeLength) {
            return true;
        }
        if (!(config instanceof KCartSensorConfig)) {
            return false;
        }
        KCartSensorConfig kCartConfig = (KCartSensorConfig) config;
        return status.sampleCount >= kCartConfig.singlePageCollectCount
                || now - status.periodStartTime >= kCartConfig.singlePageCollectTime;
    }
}
