/*
 * Accumulates all readings into one SensorData kept at index 0, which is created with empty lists
 * on the first item. startPage does nothing, so pages are not separated.
 */
package com.alipay.apmobilesecuritysdk.sensors.data.impl;

import android.hardware.Sensor;

import com.alipay.apmobilesecuritysdk.sensors.data.SensorDataRepository;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一的传感器仓库
 *
 */
public class MobileCashierSensorRepository implements SensorDataRepository {
	List dataList = new ArrayList();
    @Override
    public final List getSensorData() {
        return dataList;
    }

    @Override
    public final void addSensorItem(int sensorType, SensorItem item) {
    	SensorData sensorData;
    	if(this.dataList.size()==0){
    		sensorData = new SensorData();
    		sensorData.acceleration=new ArrayList<SensorItem>();
    		sensorData.gyroscope=new ArrayList<SensorItem>();
    		dataList.add(sensorData);
    	}else{
    		sensorData =(SensorData)this.dataList.get(0);
    	}
    	// Accelerometer and gyroscope items are appended. Light and pressure keep only the x value
    	// of the latest reading, overwriting earlier ones. Other types are dropped.
    	switch (sensorType) {
		case Sensor.TYPE_ACCELEROMETER:
			sensorData.acceleration.add(item);
			break;
		case Sensor.TYPE_GYROSCOPE:
			sensorData.gyroscope.add(item);
			break;
		case Sensor.TYPE_LIGHT:
			sensorData.light = item.x;
			break;
		case Sensor.TYPE_PRESSURE:
			sensorData.pressure = item.x;
		default:  
			break;
		}
    }
    
	@Override
	public final void startPage(String pageName) {
		
	}

}
