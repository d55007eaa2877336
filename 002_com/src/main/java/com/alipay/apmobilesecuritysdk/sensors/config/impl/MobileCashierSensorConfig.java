/*
 * Default settings for mobile-cashier sensor collection, which
 * SensorConfigStorage.loadMobileCashierConfig reads and overrides; toString renders every field
 * except clickSwitch as JSON text.
 */
package com.alipay.apmobilesecuritysdk.sensors.config.impl;

import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;

import org.json.JSONObject;

public class MobileCashierSensorConfig extends SensorConfigBase {
	//数据上传间隔
	public long uploadTimeInterval;
	//最大陀螺仪采集数量
	public int  maxGyroscopeCount;
	//最大加速度采集数量
	public int  maxAcceleratorCount;
	//最大光线采集数量
	public int  maxLightCount;
	//最大压力采集数量
	public int  maxPressureCount;
	public MobileCashierSensorConfig(){
		// 4*1000 gives a maximum collection length of 4000, while frequency stays at the base
		// default of 50; each put failure in toString is swallowed the same way.
		super(4*1000);//设置默认值
		this.uploadTimeInterval=10;
		this.maxGyroscopeCount=500;
		this.maxAcceleratorCount=500;
		this.maxLightCount=1;
		this.maxPressureCount=1;
	}
	@Override
	public String toString() {
		JSONObject jo=new JSONObject();
		try {
			jo.put("sensorSwitch", sensorSwitch);
			jo.put("maxCollectTimeLength", maxCollectTimeLength);
			jo.put("frequency", frequency);
			jo.put("uploadTimeInterval", uploadTimeInterval);
			jo.put("maxGyroscopeCount", maxGyroscopeCount);
			jo.put("maxAcceleratorCount", maxAcceleratorCount);
			jo.put("maxLightCount", maxLightCount);
			jo.put("maxPressureCount", maxPressureCount);
		} catch (Throwable e) {
		}
		return jo.toString();
	}
}
