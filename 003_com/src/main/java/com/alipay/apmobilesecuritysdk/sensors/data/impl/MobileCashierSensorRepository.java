/*
 * Stores all cashier samples in a single SensorData, created on the first reading. Accelerometer
 * and gyroscope readings are appended, while light and pressure keep only the latest value. Page
 * switches are ignored, so the list holds at most one entry.
 */
package com.alipay.apmobilesecuritysdk.sensors.data.impl;

import android.hardware.Sensor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.sensors.data.SensorDataRepository;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;

import java.util.ArrayList;
import java.util.List;

public class MobileCashierSensorRepository implements SensorDataRepository {

    /*存放采集的所有数据*/
    List<SensorData> sensorDataList = new ArrayList<SensorData>();

    public MobileCashierSensorRepository() {
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final List<SensorData> getSensorData() {
        return sensorDataList;
    }

    @Override
    public final void addSensorItem(int sensorType, SensorItem item) {
        SensorData data;

        // The first reading of any type, even one the switch below ignores, creates the single
        // entry at index 0.
        if (sensorDataList.size() == 0) {
            data = new SensorData();
            data.acceleration = new ArrayList<SensorItem>();
            data.gyroscope = new ArrayList<SensorItem>();
            sensorDataList.add(data);
        } else {
            data = sensorDataList.get(0);
        }

        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                data.acceleration.add(item);
                break;
            case Sensor.TYPE_GYROSCOPE:
                data.gyroscope.add(item);
                break;
            // Only x is kept, and each new reading overwrites it. Light readings 10, 12, 11 leave
            // light at 11.
            case Sensor.TYPE_LIGHT:
                data.light = item.x;
                break;
            case Sensor.TYPE_PRESSURE:
                data.pressure = item.x;
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing, so cashier data is never split by page.
     */
    @Override
    public final void switchPage(String newPage) {

    }

}
