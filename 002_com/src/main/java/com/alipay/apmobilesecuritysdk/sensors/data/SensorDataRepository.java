package com.alipay.apmobilesecuritysdk.sensors.data;

import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;

import java.util.List;

/**
 * 传感器数据仓库
 */
public interface SensorDataRepository {

	/**
	 * 获取传感器采集数据
	 */
	List getSensorData();

	/**
	 * 添加一条传感器数据
	 */
	void addSensorItem(int sensorType, SensorItem item);

	/**
	 * 回调页面开始采集数据
	 * @param pageName
	 */
	void startPage(String pageName);

}
