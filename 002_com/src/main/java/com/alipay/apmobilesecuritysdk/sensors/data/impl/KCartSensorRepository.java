/*
 * Keeps one SensorData per page. startPage records the page name and appends a fresh entry.
 * addSensorItem appends accelerometer and gyroscope items to the newest entry and ignores every
 * other sensor type. getSensorData hands out the live list, not a copy.
 */
package com.alipay.apmobilesecuritysdk.sensors.data.impl;

import android.hardware.Sensor;

import com.alipay.apmobilesecuritysdk.sensors.data.PageName;
import com.alipay.apmobilesecuritysdk.sensors.data.SensorDataRepository;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;

import java.util.ArrayList;
import java.util.List;

/**
 *	快取传感器采集数据仓库，每个页面对应一条SensorData
 */
public class KCartSensorRepository implements SensorDataRepository {
	private List dataList = new ArrayList(); 

	private String pageName = "";

	/**
	 * Creates an entry on demand when items arrive before any startPage; that entry is tagged with
	 * the code for the empty page name.
	 */
	private SensorData currentData(){
		if ( dataList.size() == 0 ){
			dataList.add(newSensorData());
		}

		return (SensorData)dataList.get(dataList.size()-1);
	}

	private SensorData newSensorData(){
		SensorData data = new SensorData();
		data.gyroscope = new ArrayList();
		data.acceleration = new ArrayList();
		// This repository never writes a light reading, so the light field holds only the page
		// code as a float.
		data.light = (float) PageName.getPageCode(this.pageName);
		return data;
	}

	@Override
	public final List getSensorData() {
		return dataList;
	}

	@Override
    public final void addSensorItem(int sensorType, SensorItem item) {
		switch (sensorType) {
		case Sensor.TYPE_ACCELEROMETER:
			currentData().acceleration.add(item);
			break;
		case Sensor.TYPE_GYROSCOPE:
			currentData().gyroscope.add(item);
			break;
		default:  
			break;
		}
	}

	@Override
    public final void startPage(String pageName) {
		this.pageName = pageName;
		dataList.add(newSensorData());
	}
}
