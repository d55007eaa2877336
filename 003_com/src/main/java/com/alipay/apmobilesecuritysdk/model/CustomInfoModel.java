/*
 * Turns client business data into code-keyed DevTypeString entries. buildSettingsInfo reads a
 * stored custom setting from SettingsStorage, and buildCustomInfo copies four strings from a
 * caller-supplied config map. Of these two methods, DeviceInfoManager.collectInfo merges only
 * buildSettingsInfo.
 */
package com.alipay.apmobilesecuritysdk.model;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.storage.SettingsStorage;
import com.alipay.apmobilesecuritysdk.type.DevType;
import com.alipay.apmobilesecuritysdk.type.DevTypeString;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @ClassName: CustomInfoModel
 * @Description: 构建客户端相关的业务信息
 *
 */
public class CustomInfoModel {

    public static Map<String, DevType> buildSettingsInfo(Context mContext) {
        Map<String, DevType> map = new HashMap<String, DevType>();
        map.put("AC4", new DevTypeString(SettingsStorage.getCustomSetting(mContext)));
        return map;
    }

    public static Map<String, DevType> buildCustomInfo(Map<String, Object> configMap) {

        // Each lookup passes an empty-string default, so all four entries are put even when the
        // config lacks a key. The AC9 value comes from the appKeyClient entry, not from an appKey
        // entry.
        String ant_device_info_tid = CommonUtils.getStringFromMap(configMap, "tid", "");
        String ant_device_info_userId = CommonUtils.getStringFromMap(configMap, "userId", "");
        String ant_device_info_appName = CommonUtils.getStringFromMap(configMap, "appName", "");
        String ant_device_info_appKey = CommonUtils.getStringFromMap(configMap, "appKeyClient", "");

        Map<String, DevType> map = new HashMap<String, DevType>();

        map.put("AC1", new DevTypeString(ant_device_info_tid));
        map.put("AC5", new DevTypeString(ant_device_info_userId));
        map.put("AC8", new DevTypeString(ant_device_info_appName));
        map.put("AC9", new DevTypeString(ant_device_info_appKey));

        return map;
    }
}
