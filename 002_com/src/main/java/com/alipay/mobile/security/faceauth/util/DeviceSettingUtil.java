/*
 * Picks the first device setting whose API-level range, with both bounds inclusive, contains the
 * running SDK level. A null array or no match returns a new default DeviceSetting, so the result
 * is never null.
 */
package com.alipay.mobile.security.faceauth.util;

import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

/**
 * 设备对应的相关设置的相关数据
 *
 */
public class DeviceSettingUtil {

    /**
     * 获取设备对应的相关设置的相关数据
     */
    public static DeviceSetting getPropertyDeviceSetting(DeviceSetting[] settings) {
		DeviceSetting targetSetting = null;
		if(settings != null){
			int apiLevel = Integer.parseInt(android.os.Build.VERSION.SDK);
			for (DeviceSetting setting: settings) {
				if (apiLevel >= setting.getMinApiLevel() && apiLevel <= setting.getMaxApiLevel()) {
                    targetSetting = setting;
                    break;
                }
			}
		}
		
		if (targetSetting == null) {
            targetSetting = new DeviceSetting();
        } 
		
		return targetSetting;
	}
	
}
