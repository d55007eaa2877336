/*
 * Checks whether the running device matches a given manufacturer and model; both must equal the
 * Build values, ignoring case, so the right model from another manufacturer returns false.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.os.Build;

import com.alipay.mobile.common.utils.StringUtils;

/**
 * 设备检测帮助类。
 */
public final class DeviceChecker {
	
	/**
	 * 当前系统是否为指定机型。
	 * @param manufacturer 厂商
	 * @param model 机型
	 * @return true如果相同,否者false。
	 */
	public static boolean isSameDeviceModel(String manufacturer,String model){
		String currentModel = Build.MODEL;
		String currentManufacturer = Build.MANUFACTURER;;
		return StringUtils.equalsIgnoreCase(model, currentModel) && StringUtils.equalsIgnoreCase(manufacturer, currentManufacturer);
	}
}
