/*
 * Ranks the device as HIGH, MEDIUM or LOW from the logging framework's low-end flag and
 * performance score. It falls back to LOW when those calls fail, and it always logs the chosen
 * level.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 设备性能级别捕
 *
 */
public class DevicePerformanceUtils {

	/**
	 * 性能分级标准
	 */
	public enum DeviceLevelEnum{
		HIGH,		// 高等
		MEDIUM,		// 中等
		LOW			// 低等
	}

	/**
	 * 获取设备性能
	 */
	public static DeviceLevelEnum getDevicePerformanceLevel(){
		DeviceLevelEnum deviceLevel = DeviceLevelEnum.LOW;
		try {
			// A low-end device returns LOW at once; the finally block still logs it.
			if(LoggerFactory.getLogContext().isLowEndDevice()) {
				return DeviceLevelEnum.LOW;
			}
			int score = LoggerFactory.getLogContext().getDevicePerformanceScore();
			// Scores of 2016 or more give HIGH, exactly 2015 gives MEDIUM, and anything lower
			// gives LOW.
			if(score >= 2016) {
				deviceLevel = DeviceLevelEnum.HIGH;
			} else if(score >= 2015) {
				deviceLevel = DeviceLevelEnum.MEDIUM;
			} else {
				deviceLevel = DeviceLevelEnum.LOW;
			}
		} catch (Exception e) {
			LogUtils.d("DevicePerformanceUtils", "getDevicePerformanceLevel error : " + e);
		} finally {
			LogUtils.d("DevicePerformanceUtils", "device performance level : " + deviceLevel);
		}

		return deviceLevel;
	}

}
