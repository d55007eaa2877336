package com.alipay.apmobilesecuritysdk.sensors.strategy.impl;

import android.hardware.Sensor;

import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;
import com.alipay.apmobilesecuritysdk.sensors.config.impl.MobileCashierSensorConfig;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;

/**
 * The cashier collects accelerometer, gyroscope, pressure and light, each up to its own sample
 * count, all within maxCollectTimeLength milliseconds.
 */
public class MobileCashierCollectStrategy extends SensorCollectStratrgy {

    public MobileCashierCollectStrategy(SensorConfigBase config) {
        super(config, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_PRESSURE, Sensor.TYPE_LIGHT);
    }

    @Override
    protected boolean reachedLimit(int sensorType, SensorStatus status) {
        if (System.currentTimeMillis() - status.startTime >= config.maxCollectTimeLength) {
            return true;
        }
        if (!(config instanceof MobileCashierSensorConfig)) {
            return false;
        }
        MobileCashierSensorConfig cashierConfig = (MobileCashierSensorConfig) config;
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                return status.sampleCount >= cashierConfig.maxAcceleratorCount;
            case Sensor.TYPE_GYROSCOPE:
                return status.sampleCount >= cashierConfig.maxGyroscopeCount;
            case Sensor.TYPE_PRESSURE:
                return status.sampleCount >= cashierConfig.maxPressureCount;
            case Sensor.TYPE_LIGHT:
                return status.sampleCount >= cashierConfig.maxLightCount;
            default:
                return false;
        }
    }
}
