/*
 * Stores sensor-collection settings as strings under the "sensor_collect_settings" group through
 * SecurityStorageUtils and turns them back into typed values. saveSettings copies the recognized
 * keys that are present in a JSON object. The switch checks each read one key. The two load
 * methods start from a config object's defaults and replace each field whose stored string parses.
 * Every method runs inside a block synchronized on the class, so a load or switch check never
 * interleaves with a saveSettings call.
 */
package com.alipay.apmobilesecuritysdk.sensors.config;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.sensors.config.impl.KCartSensorConfig;
import com.alipay.apmobilesecuritysdk.sensors.config.impl.MobileCashierSensorConfig;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.localstorage.SecurityStorageUtils;

import org.json.JSONObject;

public class SensorConfigStorage {
	
	/**
	 * 判断传感器开关状态
	 */
	public static boolean isSensorSwitchOn(Context context) {
		boolean switchOn = false;
		synchronized (SensorConfigStorage.class) {
			String sensorSwitchStr = null;
			// A missing or rejected value leaves the result false. A stored string that is not a
			// decimal long makes Long.parseLong throw NumberFormatException, which this method
			// does not catch. Any nonzero number, negatives included, counts as on.
			sensorSwitchStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "sensorSwitch");
			if(CommonUtils.c(sensorSwitchStr)){
				long sensorSwitchValue = Long.parseLong(sensorSwitchStr);
				switchOn = (sensorSwitchValue != 0L);
			}
		}
		return switchOn;
	}
	
	/**
	 * 判断行为监控开关状态
	 */
	public static boolean isBehaviorSwitchOn(Context context) {
		boolean switchOn = false;
		synchronized (SensorConfigStorage.class) {
			String behaviorSwitchStr = null;
			// Same rules as isSensorSwitchOn, applied to the behaviorSwitch key.
			behaviorSwitchStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "behaviorSwitch");
			if(CommonUtils.c(behaviorSwitchStr)){
				long behaviorSwitchValue = Long.parseLong(behaviorSwitchStr);
				switchOn = (behaviorSwitchValue != 0L);
			}
		}
		return switchOn;
	}
	/**
	 * 判断mdap采集开关 (值为3或等于switchType时开启)
	 * @param context
	 * @return
	 */
	public static boolean isMdapSwitchOn(Context context, int switchType) {
		boolean switchOn = false;
		synchronized (SensorConfigStorage.class) {
			String mdapSwitchStr = null;
			// Value 3 turns collection on for every switchType; otherwise only an exact match
			// does. With switchType 1, stored "3" or "1" gives true and "2" gives false.
			// Integer.parseInt errors are not caught here.
			mdapSwitchStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "mdapSwitch");
			if(CommonUtils.c(mdapSwitchStr)){
				int mdapSwitchValue = Integer.parseInt(mdapSwitchStr);
				switchOn = (mdapSwitchValue==3 || mdapSwitchValue==switchType);
			}
		}
		return switchOn;
	}
	/**
	 * 加载移动收银台传感器参数
	 * @param context
	 * @return
	 */
	public static MobileCashierSensorConfig loadMobileCashierConfig(Context context){
		synchronized (SensorConfigStorage.class) {
			// Starts from the constructor defaults: collection length 4000, frequency 50 and
			// upload interval 10. Each block below has its own try, so a bad value only leaves
			// that one field at its default.
			MobileCashierSensorConfig sensorConfig=new MobileCashierSensorConfig();
			//最大采集时长
			try {
				String maxCollectTimeLengtgStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "collectTime");
				if(CommonUtils.c(maxCollectTimeLengtgStr)){
					long maxCollectTimeLength=Long.parseLong(maxCollectTimeLengtgStr);
					sensorConfig.maxCollectTimeLength=maxCollectTimeLength;
				}
			}catch (Throwable e){

			}

			//采集频率
			try {
				String maxCollectFrequencyStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "collectFrequency");
				if(CommonUtils.c(maxCollectFrequencyStr)){
					long maxCollectFrequency=Long.parseLong(maxCollectFrequencyStr);
					// Clamps the rate to 1..100, which also keeps the 1000000 / frequency period
					// in SensorCollectEngine.startSensors from dividing by zero. For example,
					// "250" becomes 100, and "0" or "-5" becomes 1.
					if(maxCollectFrequency>100){
						maxCollectFrequency=100;
					}
					if(maxCollectFrequency<=0){
						maxCollectFrequency=1;
					}
					sensorConfig.frequency=maxCollectFrequency;
				}
			}catch (Throwable e){

			}

			//收集数据上传时间间隔
			try {
				String uploadIntervalStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "uploadInterval");
				if(CommonUtils.c(uploadIntervalStr)){
					long uploadInterval=Long.parseLong(uploadIntervalStr);
					sensorConfig.uploadTimeInterval=uploadInterval;
				}
			}catch (Throwable e){

			}

			//传感器开关
			try {
				String sensorSwitchStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "sensorSwitch");
				if(CommonUtils.c(sensorSwitchStr)){
					long sensorSwitch=Long.parseLong(sensorSwitchStr);
					sensorConfig.sensorSwitch=sensorSwitch;
				}
			}catch (Throwable e){

			}
			return sensorConfig;
		}

	}
	
	/**
	 * 加载快取 传感器参数
	 * @param context
	 * @return
	 */
	public static SensorConfigBase loadKCartConfig(Context context){
		synchronized (SensorConfigStorage.class) {
			// Only sensorSwitch and clickSwitch are read, so collection length and frequency stay
			// at the KCartSensorConfig defaults of 6000 and 50. The declared return type is the
			// base class, but the object is a KCartSensorConfig.
			KCartSensorConfig sensorConfig = new KCartSensorConfig();
			//传感器开关
			try{
				String sensorSwitchStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "sensorSwitch");
				if(CommonUtils.c(sensorSwitchStr)) {
					long sensorSwitch = Long.parseLong(sensorSwitchStr);
					sensorConfig.sensorSwitch = sensorSwitch;
				}
			}catch(Throwable e){
				
			}

			//点击监控开关
			try{
				String clickSwitchStr = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "clickSwitch");
				if(CommonUtils.c(clickSwitchStr)) {
					long clickSwitch = Long.parseLong(clickSwitchStr);
					sensorConfig.clickSwitch = clickSwitch;
				}
			}catch (Throwable e){
				
			}
			return sensorConfig;
		}
		
	}

	/**
	 * 持久化配置缓存
	 * @param context
	 * @param settingJson 配置，可包含：
	 *		collectTime[采样时间]
	 *		collectFrequency[采样频率]
	 *		uploadInterval[上传间隔]
	 *		sensorSwitch[传感器开关]
	 *		mdapSwitch[mdap采集开关]
	 *		clickSwitch[点击监控开关]
	 *		behaviorSwitch[行为监控开关]
	 */
	public static void saveSettings(Context context, JSONObject settingJson) {
		// Keys absent from settingJson keep whatever value was stored before. A throw on any key,
		// including from a null settingJson, is swallowed and skips the keys after it; earlier
		// writes are not undone here.
		synchronized (SensorConfigStorage.class) {
			try{
				//采样时间
				String collectTime = "collectTime";
				if(settingJson.has(collectTime)) {
					// optString stores the value's string form, so a JSON number 100 is written as
					// "100" and later parsed back by the load methods.
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "collectTime", settingJson.optString(collectTime));
				}
				//采集频率
				String collectFrequency = "collectFrequency"; 
				if(settingJson.has(collectFrequency)) {
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "collectFrequency", settingJson.optString(collectFrequency));
				}
				//上传时间间隔
				String uploadInterval = "uploadInterval"; 
				if(settingJson.has(uploadInterval)) {
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "uploadInterval", settingJson.optString(uploadInterval));
				}
				//传感器开关
				String sensorSwitch = "sensorSwitch";
				if(settingJson.has(sensorSwitch)) {
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "sensorSwitch", settingJson.optString(sensorSwitch));
				}
				//MDAP采集开关
				String mdapSwitch = "mdapSwitch";
				if(settingJson.has(mdapSwitch)) {
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "mdapSwitch", settingJson.optString(mdapSwitch));
				}
				//点击监控开关
				String clickSwitch = "clickSwitch";
				if(settingJson.has(clickSwitch)) {
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "clickSwitch", settingJson.optString(clickSwitch));
				}
				//行为监控开关
				String behaviorSwitch = "behaviorSwitch";
				if(settingJson.has(behaviorSwitch)) {
					SecurityStorageUtils.writeValue(context, "sensor_collect_settings", "behaviorSwitch", settingJson.optString(behaviorSwitch));
				}
			}catch(Throwable e){
				
			}
		}
		
	}
	

}
