/*
 * Keeps a JSON text of per-app string values encrypted under key "deviceId" in the "deviceLocal"
 * shared preferences and decrypts it again on read. saveDeviceId encrypts with
 * SecStore.safeEncryptLocal, and getDeviceId decrypts with SecStore.safeDecryptLocal. Both key the
 * cipher on the same directory path from getStorePath, which caches that path in GlobalCache under
 * the COMMON_APPNAME group. putAppValue changes one key by reading the whole document through
 * getDeviceId, editing it and writing it back through saveDeviceId.
 */
package com.alipay.apmobilesecuritysdk.storage;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.apmobilesecuritysdk.secstore.face.SecEncryptResult;
import com.alipay.apmobilesecuritysdk.secstore.face.SecStore;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.localstorage.SharePreferenceStorage;

import java.io.File;

import org.json.JSONObject;

public class DeviceIDSafeStore2 {
  /**
   * Returns 0 for blank input and for a completed write, and -1 only when the store path still
   * does not exist after the dummy write; an encryption error does not change the return value.
   */
  public static int saveDeviceId(String all){
    int ret = 0;

    LoggerFactory.getTraceLogger().info("APSecuritySdk", "setStoreAll");
    SecEncryptResult secResult = null;
    if (CommonUtils.isNotBlank(all)) {
      // The path is the shared_prefs directory beside the app's files directory, so the existence
      // check below tests that directory.
      String pathDeviceLocal = getStorePath("deviceLocal");
      File file=new File(pathDeviceLocal);
      // writing a dummy entry creates the preferences file on first use
      if (!file.exists()) {
        SharePreferenceStorage.writeString(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), "deviceLocal", "test", "test");
      }
      if (file.exists()) {
        LoggerFactory.getTraceLogger().info("APSecuritySdk", "设备指纹安全存储 保存 原始值 value "+all);
        secResult = SecStore.safeEncryptLocal(getStorePath("deviceLocal"), all);
        LoggerFactory.getTraceLogger().info("APSecuritySdk", "设备指纹安全存储 保存 value "+secResult.value+" errCode "+secResult.errCode);
        // A non-zero detail code is reported with both codes in the tag, e.g. errCode 10003 with
        // detail 5 logs "setCpCheck2.0_10003_5".
        if (secResult.errCodeDetail != 0) {
          LogAgent.logMessage("setCpCheck2.0_"+secResult.errCode+"_"+secResult.errCodeDetail);
        }
        // Only errCode 0 fills retValue, so any failed encryption stores an empty string, which
        // getDeviceId then treats as nothing stored.
        String retValue = "";
        switch(secResult.errCode) {
          case 0:
            retValue = secResult.value;
            break;
          case 10005:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 降级");
            break;
          case 10002:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 被拷贝");
            break;
          case 10003:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 读取异常");
            break;
          default:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 未知异常");
            break;
        }
        SharePreferenceStorage.writeString(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), "deviceLocal", "deviceId", retValue);
      } else {
        ret=-1;
      }
    }
    return ret;
  }

  /**
   * Returns "" when the local-store switch is 0, when nothing is stored, or when decryption gives
   * a non-zero errCode; otherwise it returns the decrypted JSON text.
   */
  public static String getDeviceId(){
    String retValue ="";
    if (Constants.getDeviceidLocalStoreSwitch() == 0) {
      LoggerFactory.getTraceLogger().info("APSecuritySdk","getDeviceidLocalStoreSwitch if off");
    } else {
      LoggerFactory.getTraceLogger().info("APSecuritySdk", "getStoreAllBase");
      String storedValue = SharePreferenceStorage.readString(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), "deviceLocal", "deviceId", "");
      SecEncryptResult secResult = null;
      if (CommonUtils.isNotBlank(storedValue)) {
        // Decryption has to use the same path that saveDeviceId passed to safeEncryptLocal.
        secResult = SecStore.safeDecryptLocal(getStorePath("deviceLocal"), storedValue);
        LoggerFactory.getTraceLogger().info("APSecuritySdk", "设备指纹安全存储 读取 value "+secResult.value+" errCode "+secResult.errCode);
        if (secResult.errCodeDetail!=0) {
          LogAgent.logMessage("getCpCheck2.0_"+secResult.errCode+"_"+secResult.errCodeDetail);
        }
        switch(secResult.errCode) {
          case 10005:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 降级");
            break;
          case 10002:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 被拷贝");
            break;
          case 10003:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 读取异常");
            break;
          case 0:
            retValue = secResult.value;
            break;
          default:
            LoggerFactory.getTraceLogger().error("APSecuritySdk","设备指纹安全存储 未知异常");
            break;
        }
      }
    }
    return retValue;
  }

  /**
   * With the local-store switch at 0 this returns true without writing anything. It returns false
   * only when something throws, e.g. when the stored text is not a JSON object or the app's entry
   * is not an object. A -1 from saveDeviceId still gives true.
   */
  public static boolean putAppValue(String appName, String key, String val) {
    if (Constants.getDeviceidLocalStoreSwitch() == 0) {
      return true;
    }
    try {
      String appNameInner;
      // A blank app name falls back to the default master app entry.
      if(!CommonUtils.isBlank(appName)){
        appNameInner = appName;
      } else {
        appNameInner = "alipayMaster";
      }
      String all = getDeviceId();

      JSONObject allObject;
      if(CommonUtils.isNotBlank(all)){
        allObject = new JSONObject(all);
      }else{
        allObject = new JSONObject();
      }

      JSONObject json;
      // Example: with {"x":{"a":"1"}} stored, putAppValue("x","b","2") saves
      // {"x":{"a":"1","b":"2"}}, and other apps' entries are kept.
      if(allObject.has(appNameInner)){
        json = allObject.getJSONObject(appNameInner);
      }else{
        json = new JSONObject();
      }

      json.put(key, val);
      LoggerFactory.getTraceLogger().info("APSecuritySdk","setStore appNameInner "+appNameInner+" key "+key+" value "+val);
      allObject.put(appNameInner, json);
      LoggerFactory.getTraceLogger().info("APSecuritySdk","setStore appNameInner "+appNameInner+" json "+json.toString());
      LoggerFactory.getTraceLogger().info("APSecuritySdk","setStore all "+allObject.toString());

      // The whole document is re-encrypted for this one key, and the status code returned here is
      // not checked.
      saveDeviceId(allObject.toString());

      return true;
    } catch (Throwable th) {
      LoggerFactory.getTraceLogger().error("APSecuritySdk","setStore exception "+th.toString());
      return false;
    }
  }

  /**
   * The path is cached under this appName key in the COMMON_APPNAME group and computed only when
   * the cache gives a blank value. Any exception turns the result into "", which is not cached.
   */
  private static String getStorePath(String appName) {
    String path = "";
    try {
      path = GlobalCache.getValue("COMMON_APPNAME", appName);
      if (CommonUtils.isBlank(path)) {

        path = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getFilesDir().getParent() + File.separator + "shared_prefs";

        if (CommonUtils.isNotBlank(path)) {
          GlobalCache.setValue("COMMON_APPNAME", appName, path);
        } else {
          LoggerFactory.getTraceLogger().error("APSecuritySdk","getFilePath "+appName+" return ''");
        }
      }
    } catch (Throwable e) {
      path = "";
    }
    LoggerFactory.getTraceLogger().info("APSecuritySdk","getFilePath "+appName+" path "+path);
    return path;
  }
}
