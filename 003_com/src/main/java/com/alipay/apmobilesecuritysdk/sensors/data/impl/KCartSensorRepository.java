/*
 * Stores KCart samples as one SensorData per page, in the order pages are visited. switchPage
 * appends a new entry, and accelerometer and gyroscope readings go into the newest entry. Each
 * entry's light field holds the page code from PageName, not a light reading.
 */
package com.alipay.apmobilesecuritysdk.sensors.data.impl;

import android.hardware.Sensor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.sensors.data.PageName;
import com.alipay.apmobilesecuritysdk.sensors.data.SensorDataRepository;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;

import java.util.ArrayList;
import java.util.List;

public class KCartSensorRepository implements SensorDataRepository {

    /*存放采集的所有数据（按页面的时序存放）*/
    private List<SensorData> sensorDataList = new ArrayList<SensorData>();

    /*当前页面，为空表示页面未知*/
    private String pageName = "";

    public KCartSensorRepository() {
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Creates the first entry lazily, tagged with the current page. Samples that arrive before any
     * switchPage land in an entry coded 0, because the initial page name is empty.
     */
    private SensorData currentSensorData() {
        if (sensorDataList.size() == 0) {
            sensorDataList.add(createSensorData());
        }
        return sensorDataList.get(sensorDataList.size() - 1);
    }

    private SensorData createSensorData() {
        SensorData data = new SensorData();
        data.gyroscope = new ArrayList<SensorItem>();
        data.acceleration = new ArrayList<SensorItem>();
        // Stored as a float, so switching to "20000217" gives -8.0 and an unknown page gives 0.0.
        data.light = (float) PageName.getPageCode(pageName);
        return data;
    }

    @Override
    public final List<SensorData> getSensorData() {
        return sensorDataList;
    }

    @Override
    public final void addSensorItem(int sensorType, SensorItem item) {
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                currentSensorData().acceleration.add(item);
                break;
            case Sensor.TYPE_GYROSCOPE:
                currentSensorData().gyroscope.add(item);
                break;
            // Readings of any other sensor type, such as light or pressure, are discarded.
            default:
                break;
        }
    }

    @Override
    public final void switchPage(String newPage) {
        // Every call appends a new entry, even for the page already current.
        this.pageName = newPage;
        sensorDataList.add(createSensorData());
    }
}
