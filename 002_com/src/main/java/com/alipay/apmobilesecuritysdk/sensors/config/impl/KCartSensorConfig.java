/*
 * Default settings for KCart sensor collection: collection length 6000, 150 items and 3000 per
 * page, an upload interval of 60*60*1000 = 3,600,000 and at most 6 uploads. toString renders them
 * as JSON text.
 */
package com.alipay.apmobilesecuritysdk.sensors.config.impl;

import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;

import org.json.JSONObject;

public class KCartSensorConfig extends SensorConfigBase {
	public long singlePageCollectCount;         // 单页面采集数据量
	public long singlePageCollectTime;          // 单页面采集时间
	public long uploadTimeInterval;             // 上传时间间隔
	public long maxUploadCount;                // 最大上传次数
	public KCartSensorConfig(){
		super(6000);
		this.singlePageCollectCount=150;
		this.singlePageCollectTime=3000;
		this.uploadTimeInterval=60*60*1000;
		this.maxUploadCount=6;
	}
	
	@Override
	public String toString() {
		// The JSON includes the inherited sensorSwitch, maxCollectTimeLength and frequency, but
		// not clickSwitch. A put failure is swallowed, and the keys added so far are still
		// returned.
		JSONObject jo=new JSONObject();
		try {
			jo.put("sensorSwitch", sensorSwitch);
			jo.put("maxCollectTimeLength", maxCollectTimeLength);
			jo.put("frequency", frequency);
			jo.put("singlePageCollectCount", singlePageCollectCount);
			jo.put("singlePageCollectTime", singlePageCollectTime);
			jo.put("uploadTimeInterval", uploadTimeInterval);
			jo.put("maxUploadCount", maxUploadCount);
		} catch (Throwable e) {
		}
		return jo.toString();
	}
}
