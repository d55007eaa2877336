package com.alipay.apmobilesecuritysdk.storage;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreResult;
import com.alipay.apmobilesecuritysdk.secstore.face.SecStore;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import org.json.JSONObject;

/**
 * Keeps one JSON text (one object per app name) in SecStore's own safe store, as the value "key"
 * of the caller "deviceId": the store that secStoreDeviceSwitch "1" selects.
 */
public class DeviceIDSafeStore {

  /**
   * Returns "" when the switch is off, when nothing is stored, or when the store answers with a
   * non-zero errCode.
   */
  public static String getDeviceId() {
    String retValue = "";
    if (Constants.getDeviceidLocalStoreSwitch() == 0) {
      LoggerFactory.getTraceLogger().info("APSecuritySdk", "getDeviceidLocalStoreSwitch if off");
    } else {
      SecStoreResult secResult = SecStore.getSafeStore("key", "deviceId");
      if (secResult != null) {
        LoggerFactory.getTraceLogger().info("APSecuritySdk", "设备指纹安全存储 读取 value " + secResult.value + " errCode " + secResult.errCode);
        if (secResult.errCode == SecStore.SEC_STORE_OK && secResult.value != null) {
          retValue = secResult.value;
        }
      }
    }
    return retValue;
  }

  /**
   * Reads the whole blob, changes one key of the app's object and stores everything again. With the
   * switch off it returns true and stores nothing; otherwise true only when the store took it.
   */
  public static boolean putAppValue(String appName, String key, String val) {
    if (Constants.getDeviceidLocalStoreSwitch() == 0) {
      return true;
    }
    try {
      String appNameInner;
      if (!CommonUtils.isBlank(appName)) {
        appNameInner = appName;
      } else {
        appNameInner = "alipayMaster";
      }
      String all = getDeviceId();

      JSONObject allObject;
      if (CommonUtils.isNotBlank(all)) {
        allObject = new JSONObject(all);
      } else {
        allObject = new JSONObject();
      }

      JSONObject json;
      if (allObject.has(appNameInner)) {
        json = allObject.getJSONObject(appNameInner);
      } else {
        json = new JSONObject();
      }

      json.put(key, val);
      allObject.put(appNameInner, json);
      LoggerFactory.getTraceLogger().info("APSecuritySdk", "setStore appNameInner " + appNameInner + " json " + json.toString());

      return SecStore.setSafeStore("key", allObject.toString(), "deviceId") == SecStore.SEC_STORE_OK;
    } catch (Throwable th) {
      LoggerFactory.getTraceLogger().error("APSecuritySdk", "setStore exception " + th.toString());
      return false;
    }
  }
}
