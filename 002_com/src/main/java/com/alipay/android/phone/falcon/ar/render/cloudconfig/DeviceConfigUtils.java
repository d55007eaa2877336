/*
 * Picks a per-device configuration level from cloud JSON and caches it by id. Callers store raw
 * JSON with putConfigContent. getDeviceConfig reads it from mConfigMap, runs parseDeviceConfig and
 * caches the resulting DeviceConfig in mDeviceMap until that object reports needUpdate. Parsing
 * flattens the JSON to string values and walks the keys in ascending order. It checks this phone's
 * lowercased manufacturer and model and its release version against each key's rule and stops at
 * the first hit. Both maps are static and shared by every caller.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.alipay.mobile.scan.arplatform.config.DeviceConfig;

/**
 * @Description: DeviceConfig 工具类
 */
public class DeviceConfigUtils {
    private static final String           TAG          = "falconDeviceConfigUtils";
    /**
     * Manufacturer and model are lowercased once at class load. compareMatch is case-sensitive, so
     * model entries in cloud values must be written in lowercase to match, while parseLevelManu
     * compares manufacturers with equalsIgnoreCase.
     */
    public static final String            manufacturer = Build.MANUFACTURER.toLowerCase();
    public static final String            model        = Build.MODEL.toLowerCase();
    /**
     * The version is kept as reported, not lowercased, and every version check uses exact equals,
     * so "10" does not match "10.0".
     */
    public static final String            version      = Build.VERSION.RELEASE;
    /**
     * Cache of parsed DeviceConfig objects keyed by id; only non-null parse results are put here.
     */
    private static ConcurrentHashMap      mDeviceMap   = new ConcurrentHashMap();
    /**
     * Raw JSON per id, written only through putConfigContent and read through getConfigValue.
     */
    private static ConcurrentHashMap<String, String> mConfigMap = new ConcurrentHashMap<String, String>();
    
    /**
     * 
     * @param myVal
     * @param cloudVal
     * @param isStartWith true 表示cloudVal是myVal的前缀； false cloudVal完全匹配myVal;
     * @return
     */
    private static boolean compareMatch(String myVal, String cloudVal, boolean isStartWith){
        if(isStartWith){
            return myVal.startsWith(cloudVal);
        }else{
            return myVal.equals(cloudVal);
        }
    }
    
    /**
     * 生成一个新的DeviceConfig
     *
     * @param content
     * @param defaultVal
     *
     * @return
     */
    private static DeviceConfig generateDeviceConfig(String content, String defaultVal, String deviceId) {
        DeviceConfig deviceConfig = null;

        // Empty content yields null, so a parse that finds no matching key and no 0-key produces
        // no config at all.
        if (!TextUtils.isEmpty(content)) {
            deviceConfig = new DeviceConfig(deviceId);
            deviceConfig.content = content;
            if (content != null && content.length() > 0) {
                // The level is the first character of the winning key, e.g. key "2abc" gives level
                // "2".
                deviceConfig.level   = String.valueOf(content.charAt(0));
            }
            deviceConfig.defaultVal = defaultVal;
            deviceConfig.updateTime();
        }

        return deviceConfig;
    }
    
    private static String getConfigValue(String key, String defaultValue){
        try{
            // A null or absent key falls through to defaultValue, and any error while reading is
            // swallowed the same way.
            if(key != null && mConfigMap.containsKey(key)){
                return mConfigMap.get(key);
            }
        }catch (Throwable e){
            
        }
        return defaultValue;
    }
    
    /**
     * Returns the cached config unless it is absent or reports needUpdate, in which case the
     * stored JSON is parsed again. Returns null for an empty id or when no level could be chosen.
     */
    public static DeviceConfig getDeviceConfig(String keyXDid) {
        if(TextUtils.isEmpty(keyXDid)){
            return null;
        }
        
        DeviceConfig deviceConfig = (DeviceConfig) mDeviceMap.get(keyXDid);

        if(deviceConfig == null || deviceConfig.needUpdate()){ // first or need update try to parse cloud_config
            String jsonVal = getConfigValue(keyXDid, "");
            LogUtil.logInfo(TAG, "get config from remote, json:"+jsonVal);
            // With no stored JSON, getConfigValue returns "" and parseDeviceConfig returns null,
            // and nothing is cached, so putConfigContent must run first to get a result.
            deviceConfig = parseDeviceConfig(keyXDid, jsonVal);
            if(deviceConfig != null){
                mDeviceMap.put(keyXDid, deviceConfig);
            }
        }else{
            LogUtil.logInfo(TAG, "getDeviceConfig from memory");
        }
        return deviceConfig;
    }
    
    /**
     * Looks up a top-level key case-insensitively and returns its value as a string. Returns null
     * for empty json or key, and "" when the key is not found or parsing fails.
     */
    public static String getValFromjson(String json, String key) {
        String val = "";

        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            JSONObject jsonObject = (JSONObject)JSONObject.parse(json);

            if (jsonObject != null) {

                Iterator<String> iterator = jsonObject.keySet().iterator();
                String keyStr = null;
                while (iterator.hasNext()) {
                    keyStr = iterator.next();
                    // The first key equal to the lookup key ignoring case wins, so with both
                    // "Oppo" and "oppo" present the parsed object's iteration order decides.
                    if (key.equalsIgnoreCase(keyStr)) {
                        return jsonObject.getString(keyStr);
                    }
                }
            }
        } catch (Throwable throwable) {
            LogUtil.logError(TAG, "getValFromjson", throwable);
        }

        return val;
    }
    
    /**
     * json to hashmap，只取第一层的key和value(value转成字符串)。
     *
     * @param json
     *
     * @return
     */
    public static HashMap jsonToHashMap(String json) {
        // Returns null for empty input or when parsing throws, and an empty map for "{}". Entries
        // whose value is JSON null are dropped, and nested objects are stored as their toString
        // text.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        HashMap hashMap = null;

        try {
            JSONObject jsonObj = (JSONObject)JSONObject.parse(json);

            if (jsonObj != null) {
                hashMap = new HashMap();
                Iterator<String> iterator = jsonObj.keySet().iterator();
                String key = null;
                Object value = null;

                while (iterator.hasNext()) {
                    key = iterator.next();

                    if(key != null){
                        value = jsonObj.get(key);

                        if(value != null){
                            hashMap.put(key, value.toString());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            LogUtil.logError(TAG, "jsonToHashMap", throwable);
        }

        return hashMap;
    }
    
    /**
     * 按key升序匹配云端配置，生成DeviceConfig：
     * 0开头为默认配置；1开头按厂商取型号列表(型号#版本)匹配；2开头匹配厂商的版本；3开头匹配版本；4开头直接命中；5开头匹配厂商。
     * 未完全命中时使用前缀命中的1开头key，否则使用默认配置。
     * 
     * @param deviceId
     * @param json
     *
     * @return
     */
    private static DeviceConfig parseDeviceConfig(String deviceId, String json) {
        // Example with manufacturer "xiaomi", model "mi 8" and version "9": keys sort to "0",
        // "1a", "3b". "0" stores the default, and "1a" holds {"xiaomi":"mi 8#9"}, which matches
        // exactly. So level becomes "1a" and "3b" is never checked.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        String level = "";          
        String defaultKey = "";
        String defaultVal = "";    
        String tmp = "";
        HashMap hashMap = jsonToHashMap(json);
        if (hashMap != null && !hashMap.isEmpty()) {
            List list = new ArrayList(hashMap.entrySet());
            // String order puts every 0-key before 1-keys, and so on, so the default is known
            // before a later key can break the loop. With several 0-keys, the last one in order
            // becomes the default.
            if (list.size() > 1) { // sort by key, asc
                Collections.sort(list, new Comparator<Map.Entry>() {
                    public final int compare(Map.Entry entry1, Map.Entry entry2) {
                        return ((String)entry1.getKey()).compareTo((String)entry2.getKey());
                    }
                });
            }
            Map.Entry entry;
            String k,v;
            for (int i = 0; i < list.size(); i++) {
                entry = (Map.Entry)list.get(i);
                if(entry != null){
                    k = (String) entry.getKey();
                    v = (String) entry.getValue();
                    if (k != null && v != null) {
                        if (k.startsWith("0")){
                            defaultKey = k;
                            defaultVal = v;
                        }else{
                            String content = null;
                            // Only 1-keys carry a JSON indexed by manufacturer; for other prefixes
                            // content stays null and the rule branch below runs.
                            if(k.startsWith("1")){
                                content = DeviceConfigUtils.getValFromjson(v, manufacturer);
                            }
                            if(!TextUtils.isEmpty(content)){
                                // Entries are |-separated, each either a model or model#versions,
                                // e.g. "mi 8#9#10|redmi".
                                String ary[] = content.split("\\|");
                                // An exact model hit ends the search at once. A prefix-only hit is
                                // remembered in tmp, and the loop goes on in case a later 1-key
                                // matches exactly.
                                if(parseLevelManuModelVer(ary, false)){
                                    level = k;
                                    break;
                                }else{
                                    if(parseLevelManuModelVer(ary, true)){
                                        tmp = k;
                                    }
                                }
                            }else{
                                // Once a prefix hit exists, the first key without manufacturer
                                // content ends the loop, so 2-, 3-, 4- and 5-keys can no longer
                                // win over it.
                                if(!TextUtils.isEmpty(tmp)){
                                    break;
                                }
                                boolean needBreak = false;
                                if(k.startsWith("2")){ // 匹配厂商的版本
                                    needBreak = parseLevelManuVer(v);
                                }else if(k.startsWith("3")){ // 匹配版本 version
                                    needBreak = parseLevelVer(v);
                                }else if(k.startsWith("5")){ // 匹配厂商 manufacturer
                                    needBreak = parseLevelManu(v);
                                }else if(k.startsWith("4")){ // UID匹配，当前总是命中
                                    needBreak = parseLevelUid();
                                }
                                
                                if(needBreak){
                                    level = k;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if(TextUtils.isEmpty(level) && !TextUtils.isEmpty(tmp)){
            level = tmp;
        }
        // The fallback order is an exact or rule hit, then a prefix hit, then the default 0-key.
        if(TextUtils.isEmpty(level) && !TextUtils.isEmpty(defaultKey)){
            level = defaultKey;
        }
        
        return generateDeviceConfig(level, defaultVal, deviceId);
    }

    /**
     * 匹配厂商; strValue:samsung|oppo|xiaomi，任意一个命中即返回true
     * @param strValue
     * @return true 命中； false 未命中
     */
    public static boolean parseLevelManu(String strValue){
        boolean needBreak = false;
        String manufacturers[] = null;
        if(!TextUtils.isEmpty(strValue)){
            manufacturers = strValue.split("\\|");
            if(manufacturers != null){
                for (String manufacturer2 : manufacturers) {
                    // Example: a value of "Samsung|oppo" matches the manufacturer "samsung", since
                    // case is ignored here.
                    if(manufacturer.equalsIgnoreCase(manufacturer2)){
                        needBreak = true;
                        break;
                    }
                }
            }
        }
        return needBreak;
    }
    
    /**
     * 
     * @param value
     * @param isStartWith true 前缀匹配
     * @return
     */
    private static boolean parseLevelManuModelVer(String[] value, boolean isStartWith){
        boolean needBreak = false;
        if(value != null && value.length > 0){
            for(String tmp : value){
                // With #, the first piece is the model and version is compared with each piece.
                // Without #, the whole entry is a model and a match alone counts.
                if(tmp.contains("#")){
                    String models[] = tmp.split("#");
                    if(compareMatch(model, models[0], isStartWith)){
                        for(String version2 : models){
                            if(version.equals(version2)){
                                needBreak = true;
                                break;
                            }
                        }
                    }
                }else{
                    if(compareMatch(model, tmp, isStartWith)){
                        needBreak = true;
                    }
                }
                
                if(needBreak){
                    break;
                }
            }
        }
        return needBreak;
    }
    
    /**
     * 匹配厂商、版本; values为json，按厂商取版本列表，版本之间用|分隔
     * @param values
     * @return
     */
    public static boolean parseLevelManuVer(String values){
        boolean needBreak = false;
        String cloudVals = DeviceConfigUtils.getValFromjson(values, manufacturer);
        // The contains test is only a shortcut: "9|10.1" contains "10", but the split check still
        // rejects version "10".
        if(TextUtils.isEmpty(cloudVals) || !cloudVals.contains(version)){
            return needBreak;
        }
        
        String versions[] = cloudVals.split("\\|");
        if(versions != null){
            for (String version2 : versions) {
                if(version.equals(version2)){
                    needBreak = true;
                    break;
                }
            }
        }
        
        return needBreak;
    }
    
    /**
     * Always true, so a 4-key wins whenever the loop reaches it.
     */
    public static boolean parseLevelUid(){
        return true;
    }
    
    /**
     * values:1.1.3-debug|1.2.3
     * @param values
     * @return
     */
    public static boolean parseLevelVer(String values){
        boolean needBreak = false;
        // Uses the same exact-match rule as parseLevelManuVer, but on a plain |-separated list
        // with no manufacturer lookup.
        if(!TextUtils.isEmpty(values) && values.contains(version)){
            String versions[] = values.split("\\|");
            if(versions != null){
                for (String version2 : versions) {
                    if(version.equals(version2)){
                        needBreak = true;
                        break;
                    }
                }
            }
        }
        return needBreak;
    }
    
    /**
     * Stores raw JSON for an id, and an empty key or content is ignored, leaving any earlier value
     * in place. The new JSON is parsed only when getDeviceConfig finds no cached config or the
     * cached one reports needUpdate.
     */
    public static void putConfigContent(String key, String contend){
        try {
            if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(contend) && mConfigMap != null){
                mConfigMap.put(key,contend);
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Calls setNeedUpdate on the cached config if one exists. getDeviceConfig parses again
     * whenever that config's needUpdate returns true.
     */
    public static void setDeviceConfigNeedUpdate(String keyXDid){
        DeviceConfig deviceConfig = (DeviceConfig) mDeviceMap.get(keyXDid);
        if(deviceConfig != null){
            deviceConfig.setNeedUpdate();
        }
    }
}
