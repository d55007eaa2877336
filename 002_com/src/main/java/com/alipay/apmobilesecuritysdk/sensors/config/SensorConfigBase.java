/*
 * Sensor settings shared by both business configs; subclasses pass the maximum collection length,
 * while frequency starts at 50 and both switches start at 0.
 */
package com.alipay.apmobilesecuritysdk.sensors.config;

public class SensorConfigBase {
	public long sensorSwitch;    // 传感器开关
	public long frequency;	     // 频率
	public long maxCollectTimeLength;  // 最大采集时长
	public long clickSwitch;     // 点击监控开关
	public SensorConfigBase(long maxCollectTimeLength){
		super();
		this.maxCollectTimeLength=maxCollectTimeLength;
		this.frequency=50;
		this.sensorSwitch=0;
		this.clickSwitch=0;
	}
}
