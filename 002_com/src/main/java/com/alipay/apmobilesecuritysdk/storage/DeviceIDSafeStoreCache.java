/*
 * Holds an in-memory GlobalCache of group/key/value strings in front of the encrypted device-ID
 * document. In that document each top-level key is an app name mapping to an object of strings,
 * and the COMMON_APPNAME entry holds the keys that all apps share. The global switch
 * secStoreDeviceSwitch picks the backend: "1" uses DeviceIDSafeStore, "2" uses DeviceIDSafeStore2,
 * and any other value reaches neither. getStoreValue reads only the cache, so persisted values are
 * visible only after loadAllStore fills the cache or after saveDeviceData or setStoreValue writes
 * them.
 */
package com.alipay.apmobilesecuritysdk.storage;

import com.alipay.apmobilesecuritysdk.commonbiz.WorkPath;
import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.globalconfig.GlobalConfig;
import com.alipay.apmobilesecuritysdk.rpc.util.DeviceDataReponseModel;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreResult;
import com.alipay.apmobilesecuritysdk.secstore.face.SecStore;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIDSafeStoreCache {

    /**
     * Set only after a non-blank document has been parsed and cleared again on any exception, so
     * loadAllStore keeps loading until one full load succeeds.
     */
    private static AtomicBoolean storeLoaded = new AtomicBoolean(false);
    
    /**
     * A blank key is only logged and is still looked up. The three shared keys are read from
     * COMMON_APPNAME whatever appName is given, and a blank cached value comes back as "".
     */
    public static String getStoreValue(String appName, String key){
        if(CommonUtils.isBlank(key)){
            LoggerFactory.getTraceLogger().error("APSecuritySdk","appName "+appName+" key "+key+" is null");
        }
        String tempName = normalizeAppName(appName);
        if(isCommonKey(key)){
            tempName = "COMMON_APPNAME";
        }
        String val = GlobalCache.getValue(tempName, key);
        if(CommonUtils.isBlank(val)){
          val = "";
            LoggerFactory.getTraceLogger().error("APSecuritySdk","appName "+tempName+" key "+key+" cache and store not found");
        }
        return val;
    }
    
    public static void loadAllStore(){
        if(!storeLoaded.get()){
            String all="";
            // Any switch value other than "1" or "2" leaves all empty, so nothing is loaded from
            // the document and the flag stays false.
            if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("1")){
                all = DeviceIDSafeStore.getDeviceId();
            } else if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("2")){
                all = DeviceIDSafeStore2.getDeviceId();
            }
            LoggerFactory.getTraceLogger().info("APSecuritySdk","allStore:"+all+" allStore end");
            try {
                if(CommonUtils.isNotBlank(all)) {
                    // Each top-level value must be a JSON object; otherwise getJSONObject throws,
                    // the catch below resets the flag, and entries copied before the failure stay
                    // in the cache.
                    JSONObject json = new JSONObject(all);
                    Iterator keys = json.keys();
                    while(keys.hasNext()) {
                        String appName = (String) keys.next();
                        JSONObject value = json.getJSONObject(appName);
                        LoggerFactory.getTraceLogger().info("APSecuritySdk","appName "+appName+" value "+value.toString());

                        Iterator keysObj = value.keys();
                        while (keysObj.hasNext()) {
                            String keyObj = (String) keysObj.next();
                            String valObj = value.getString(keyObj);
                            LoggerFactory.getTraceLogger().info("APSecuritySdk","keyObj "+keyObj+" valObj "+valObj);
                            // The document's top-level names are used as cache groups unchanged,
                            // so its COMMON_APPNAME entry fills the shared group read by
                            // getStoreValue.
                            GlobalCache.setValue(appName, keyObj, valObj);
                        }
                    }
                    // An empty or missing document leaves the flag false, so a later call reads
                    // the store again.
                    storeLoaded.set(true);
                }

                // Runs on every call while the flag is false. It restores D as apdid and T as
                // apdidToken under "alipayMaster", skipping blank fields. The trigger checks
                // apdidToken under "alipayMaster".
                if (Constants.getDeviceidLocalStoreSDSwitch() != 0 && WorkPath.isExternalStorageAvailable()) {
                    String apdidToken = GlobalCache.getValue("alipayMaster", "apdidToken");
                    if( CommonUtils.isBlank(apdidToken)){
                        SecStoreResult storeSD = SecStore.getSafeStorePath(WorkPath.getExternalConfigPath(), "key", "deviceIdOpen");
                        // A null result or a non-zero errCode skips the restore without raising an
                        // error.
                        if(storeSD!=null&&storeSD.errCode == 0){
                            String jsonStr = storeSD.value;
                            LoggerFactory.getTraceLogger().info("APSecuritySdk","sdcard "+jsonStr);
                            // Malformed JSON here throws into the outer catch, which clears the
                            // flag even though the document itself loaded.
                            JSONObject json = new JSONObject(jsonStr);
                            if(json.has("D")) {
                                String D = json.getString("D");
                                if (CommonUtils.isNotBlank(D)) {
                                    GlobalCache.setValue("alipayMaster", "apdid", D);
                                }
                            }
                            if(json.has("T")) {
                                String T = json.getString("T");
                                if (CommonUtils.isNotBlank(T)) {
                                    GlobalCache.setValue("alipayMaster", "apdidToken", T);
                                }
                            }
                        }
                    }
                }
            }catch(Throwable t){
                LoggerFactory.getTraceLogger().error("APSecuritySdk",t.toString());
                storeLoaded.set(false);
            }
        }
    }

    /**
     * An exact, case-sensitive match against three names; these keys are stored once for all apps
     * instead of per app.
     */
    private static boolean isCommonKey(String key){
      if(CommonUtils.isNotBlank(key) &&
              (key.equals("AC4") || key.equals("umidToken") || key.equals("apse_degrade"))){
        return true;
      } else {
        return false;
      }
    }
    
    /**
     * With the local-store switch at 0 this returns true and writes neither the cache nor the
     * document. Otherwise the whole document is read, the app's entry and the common entry are
     * updated, and the document is written back.
     */
    public static boolean saveDeviceData(String appName, DeviceDataReponseModel responseModel){
        if (Constants.getDeviceidLocalStoreSwitch() == 0) {
            return true;
        }
        try {

            String tempName = normalizeAppName(appName);

            String all = "";
            if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("1")){
                all = DeviceIDSafeStore.getDeviceId();
            } else if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("2")){
                all = DeviceIDSafeStore2.getDeviceId();
            }

            JSONObject json;
            if(CommonUtils.isNotBlank(all)){
                 json = new JSONObject(all);
            }else{
                 json = new JSONObject();
            }

            JSONObject value;
            if(json.has(tempName)){
                value = json.getJSONObject(tempName);
            }else{
                value = new JSONObject();
            }

            JSONObject commonValue;
            if(json.has("COMMON_APPNAME")){
              commonValue = json.getJSONObject("COMMON_APPNAME");
            }else{
              commonValue = new JSONObject();
            }

            // Appending "" turns a null field into the text "null"; e.g. a null apdidToken is
            // stored as "null", not left out.
            value.put("apdid", responseModel.apdid + "");
            value.put("apdidToken", responseModel.apdidToken+ "");
            value.put("dynamickey", responseModel.dynamicKey+ "");
            value.put("timeInterval", responseModel.timeInterval+ "");
            value.put("url", responseModel.url+ "");
            // currentTime is read again for the cache below, so the document and the cache can
            // differ by a few milliseconds.
            value.put("currentTime", System.currentTimeMillis()+"");
            value.put("extRespData", responseModel.extRespData+ "");
            value.put("edgeSwitch", responseModel.edgeSwitch+"");
            value.put("agentSwitch", responseModel.agentSwitch+"");

            // The cache is updated before the document is saved, so it holds the new values even
            // if the save below fails.
            GlobalCache.setValue(tempName,"apdid", responseModel.apdid+"");
            GlobalCache.setValue(tempName,"apdidToken", responseModel.apdidToken+"");
            GlobalCache.setValue(tempName,"dynamickey", responseModel.dynamicKey+"");
            GlobalCache.setValue(tempName,"timeInterval", responseModel.timeInterval+"");
            GlobalCache.setValue(tempName,"url", responseModel.url+"");
            GlobalCache.setValue(tempName,"currentTime", System.currentTimeMillis()+"");
            GlobalCache.setValue(tempName,"extRespData", responseModel.extRespData+"");
            GlobalCache.setValue(tempName,"edgeSwitch", responseModel.edgeSwitch+"");
            GlobalCache.setValue(tempName,"agentSwitch", responseModel.agentSwitch+"");

            // Example: extRespData {"umidToken":"u"} adds umidToken to the app's entry and to the
            // cache. Because umidToken is a common key, it is also added to COMMON_APPNAME in both
            // places. Parse errors are ignored, and any entries copied before the error are kept.
            if( responseModel.extRespData!=null && !"".equals(responseModel.extRespData)){
                try {
                    JSONObject ext = new JSONObject(responseModel.extRespData);
                    Iterator keysObj = ext.keys();
                    while (keysObj.hasNext()) {
                        String extKey = (String) keysObj.next();
                        String extVal = ext.getString(extKey);
                        LoggerFactory.getTraceLogger().info("APSecuritySdk","extKey "+extKey+" extVal"+extVal);
                        value.put(extKey, extVal);
                        GlobalCache.setValue(tempName, extKey, extVal);
                        if(isCommonKey(extKey)){
                            GlobalCache.setValue("COMMON_APPNAME", extKey, extVal);
                            commonValue.put(extKey, extVal);
                        }
                    }
                } catch (Throwable th){ }
            }

            // Only the default master app gets this external copy, and a failure here does not
            // affect the return value.
            if (Constants.getDeviceidLocalStoreSDSwitch() != 0 && "alipayMaster".equals(tempName) && WorkPath.isExternalStorageAvailable()) {
                try {
                    JSONObject jsonSD = new JSONObject();
                    // Unlike the fields above, null apdid or apdidToken values are put as they
                    // are, and the JSON library then leaves those keys out of the external copy.
                    jsonSD.put("D", responseModel.apdid);
                    jsonSD.put("T", responseModel.apdidToken);
                    SecStore.setSafeStorePath(WorkPath.getExternalConfigPath(), "key", jsonSD.toString(), "deviceIdOpen");
                    LoggerFactory.getTraceLogger().info("APSecuritySdk", "saveStoreSD json " + jsonSD.toString());
                }catch(Throwable e){

                }
            }

            // The common entry is always written back, so COMMON_APPNAME is present in the
            // document afterwards even when it is empty.
            json.put(tempName, value);
            json.put("COMMON_APPNAME", commonValue);
            LoggerFactory.getTraceLogger().info("APSecuritySdk","saveStore appName "+tempName+" json "+value.toString());
            LoggerFactory.getTraceLogger().info("APSecuritySdk","saveStore all "+json.toString());

            // Backend "1" reports success only when setSafeStore returns 0. Backend "2" always
            // reports true because the result of saveDeviceId is not checked. Any other switch
            // value returns false even though the cache was already updated.
            if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("1")){
                int ret = SecStore.setSafeStore( "key", json.toString(), "deviceId");
                return ret == 0;
            } else if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("2")){

                DeviceIDSafeStore2.saveDeviceId(json.toString());
                return true;
            }
            return false;
        } catch (JSONException e)
        {
            // Only JSONException is caught here; other exceptions from the steps above leave this
            // method.
            LoggerFactory.getTraceLogger().error("APSecuritySdk",e.toString());
            return false;
        }
    }

    /**
     * Blank names, including null as CommonUtils judges it, map to the default master app name.
     */
    static String normalizeAppName(String appName){
        String tempName;
        if(!CommonUtils.isBlank(appName)){
            tempName = appName;
        } else {
            tempName = "alipayMaster";
        }
        return tempName;
    }
    
    /**
     * Writes one key to the chosen backend first and updates the cache only if that write reports
     * success. A value equal to the cached one returns true without any write, and an unknown
     * backend switch returns false.
     */
    public static boolean setStoreValue(String appName, String key, String value){
        if(CommonUtils.isBlank(key)){
            LoggerFactory.getTraceLogger().error("APSecuritySdk","appName "+appName+" key "+key+" is null");
        }
        String tempName = normalizeAppName(appName);
        if(isCommonKey(key)){
          tempName = "COMMON_APPNAME";
        }
        boolean success;
        if(!GlobalCache.getValue(tempName, key).equals(value)) {//value may be null
            if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("1")){
              // tempName is already redirected for common keys, so those land in the document's
              // COMMON_APPNAME entry, which is the group loadAllStore later restores them into.
              if(DeviceIDSafeStore.putAppValue(tempName, key, value)) {
                LoggerFactory.getTraceLogger().info("APSecuritySdk", "appName " + tempName + " key " + key + " value " + value + "set store ok");
                success = GlobalCache.setValue(tempName, key, value);
              } else {
                LoggerFactory.getTraceLogger().error("APSecuritySdk", "appName " + tempName + " key " + key + " value " + value + "set store failed");
                success = false;
              }
            }  else if (GlobalConfig.getGlobalSwitch("secStoreDeviceSwitch").equals("2")){
              if(DeviceIDSafeStore2.putAppValue(tempName, key, value)) {
                LoggerFactory.getTraceLogger().info("APSecuritySdk", "appName " + tempName + " key " + key + " value " + value + "set store ok");
                success = GlobalCache.setValue(tempName, key, value);
              } else {
                LoggerFactory.getTraceLogger().error("APSecuritySdk", "appName " + tempName + " key " + key + " value " + value + "set store failed");
                success = false;
              }
            } else {
                // With neither backend selected, nothing is written and the cache is left
                // unchanged.
                success = false;
            }


        } else {
            success = true;
        }
        return success;
    }
}
