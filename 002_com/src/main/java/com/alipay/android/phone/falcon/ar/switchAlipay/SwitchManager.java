/*
 * Reads remote configuration through the framework's ConfigService and turns it into AR platform
 * settings. getSwitchJson and getSwitchString look up a key and return either the parsed JSON
 * object or the raw string, and they turn any failure into null. getARPlatformSwtich then fills a
 * caller-supplied FalconBrainParam in three steps. First it reads numeric limits from one JSON key
 * and replaces out-of-range values with fallbacks. Then it stores two more JSON objects for engine
 * parameters and the engine map, and sets support flags through FalconCompatableHelper. When no
 * engine map is configured, it puts in a single-entry map instead.
 */
package com.alipay.android.phone.falcon.ar.switchAlipay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.arplatform.FalconBrainParam;
import com.alipay.android.phone.falcon.arplatform.FalconCompatableHelper;
import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class SwitchManager {
    private static final String FALCON_AR_PLATFORM_ENGINE_CONFIG = "FALCON_AR_PLATFORM_ENGINE_CONFIG";
    private static final String FALCON_AR_ENGINE_MAP_CONFIG = "FALCON_AR_ENGINE_MAP_CONFIG";
    public static final String FALCON_AR_PLATFORM_CONFIG = "FALCON_AR_PLATFORM_CONFIG";
    private static final String TAG = "FalconSwitchManager";
    public static final String DISABLE = "DISABLE";
    /**
     * Public entry point. It returns null when the key is unset or empty, when the value cannot be
     * parsed, or when the service lookup fails.
     */
    public static JSONObject getSwitch(String key) {
        return getSwitchJson(key);
    }

    private static JSONObject getSwitchJson(String key) {
        JSONObject jsonObject = null;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = ((ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName()));
            String configValue = configService.getConfig(key);
            LogUtil.logInfo(TAG, "configkey:"+key+",value:"+configValue);
            // An empty or null value leaves the result null, so fastjson is never asked to parse
            // it.
            if(!TextUtils.isEmpty(configValue)){
                jsonObject = JSONObject.parseObject(configValue);
            }
        } catch (Throwable e) {
        }
        // Any exception lands here as null, for example when the service cannot be found or the
        // JSON is malformed, so callers must null-check.
        return jsonObject;
    }

    /**
     * Uses the same lookup as getSwitchJson but returns the unparsed string. A null result also
     * covers any exception during the lookup.
     */
    public static String getSwitchString(String key) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = ((ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName()));
            return configService.getConfig(key);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Changes the given param and returns that same object. A numeric field is overwritten only
     * when its key is present, so absent keys keep whatever the caller set beforehand.
     */
    public FalconBrainParam getARPlatformSwtich(FalconBrainParam param) {
        String configKey = FALCON_AR_PLATFORM_CONFIG;
        try {
            JSONObject jsonObj = getSwitch(configKey);
            if (jsonObj != null) {
                if (jsonObj.containsKey("cpuCoreNum")) {
                    param.cpuCoreNum = jsonObj.getIntValue("cpuCoreNum");
                    // Values outside 1..100 fall back to 2. For example, 0 and 128 both become 2,
                    // while 8 is kept.
                    if (param.cpuCoreNum > 100 || param.cpuCoreNum <= 0) param.cpuCoreNum = 2;
                }
                if (jsonObj.containsKey("memory")) {
                    param.memory = jsonObj.getFloatValue("memory");
                    // Only negative values are replaced, so a configured 0 is accepted as it is.
                    if (param.memory < 0) param.memory = 1f;
                }
                if (jsonObj.containsKey("xnnMemory")) {
                    param.xnnMemory = jsonObj.getFloatValue("xnnMemory");
                    // Follows the same rule as memory, but the fallback is 0.1.
                    if (param.xnnMemory < 0) param.xnnMemory = 0.1f;
                }
                if (jsonObj.containsKey("surfFreakMemory")) {
                    param.surfFreakMemory = jsonObj.getFloatValue("surfFreakMemory");
                    if (param.surfFreakMemory < 0) param.surfFreakMemory = 1f;
                }
                if (jsonObj.containsKey("reccapacity")) {
                    param.reccapacity = jsonObj.getIntValue("reccapacity");
                    // Zero or negative values become 300; for example, -5 becomes 300.
                    if (param.reccapacity <= 0) param.reccapacity = 300;
                }
            } else {
                LogUtil.logError(TAG, "FALCON_AR_PLATFORM_CONFIG null");
            }
            LogUtil.logError(TAG, "get FALCON_AR_PLATFORM_CONFIG success "
                    + "cpuCores,memory,recapacity:" + param.cpuCoreNum + "," + param.memory + "," + param.reccapacity);
        } catch (Throwable th) {
            // An exception here skips the remaining numeric keys. The engine and flag lookups
            // below still run, because they sit outside this try.
            LogUtil.logError(TAG, "get FALCON_AR_PLATFORM_CONFIG fail:", th);
        }
        // Either of these objects may be null. Only the engine map gets a fallback further down.
        param.paramJsonObj = getSwitch(FALCON_AR_PLATFORM_ENGINE_CONFIG);
        param.engineJsonObj = getSwitch(FALCON_AR_ENGINE_MAP_CONFIG);
        param.isSupportFace = FalconCompatableHelper.isSupportNeon("FALCON_AR_PLATFORM_COMPATIBLE_FACE");
        param.neon_switch = FalconCompatableHelper.isSupportNeon("FALCON_AR_PLATFORM_COMPATIBLE_NEON");
        // when the switch is absent, default isSupportSurfFreak to 1
        String surfSwitch = getSwitchString("FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK");
        if(TextUtils.isEmpty(surfSwitch)){
            param.isSupportSurfFreak = 1;
            LogUtil.logError(TAG,"FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK not exist,default set isSupportSurfFreak = 1");
        }else{
            LogUtil.logError(TAG,"FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK  exist,use switch");
            // A non-empty value hands the decision to FalconCompatableHelper, which evaluates the
            // same key.
            param.isSupportSurfFreak = FalconCompatableHelper.isSupportNeon("FALCON_AR_PLATFORM_COMPATIBLE_SURFFREAK");
        }
        // Copies whatever isSupportFu already holds on param, because this method never assigns
        // isSupportFu itself.
        param.isSupportXGestureNet = param.isSupportFu;
        LogUtil.logInfo(TAG,"supportFace:"+param.isSupportFace);
        LogUtil.logInfo(TAG,"supportGesture:"+param.isSupportGesture);
        LogUtil.logInfo(TAG,"supportFu:"+param.isSupportFu);
        LogUtil.logInfo(TAG,"supportXGestureNet:"+param.isSupportXGestureNet);
        LogUtil.logInfo(TAG,"isSupportSurfFreak:"+param.isSupportSurfFreak);
        try {
            // A missing or empty map is replaced by one that maps key "7" to "server". If this map
            // reaches AlgoUtil, only paths ending in "_7.dat" are recognized, and they map to
            // "server".
            if (param.engineJsonObj == null || param.engineJsonObj.size() == 0) {
                param.engineJsonObj = JSONObject.parseObject("{\"7\":\"server\"}");
                LogUtil.logError(TAG, "enginemap swtich null,set only server Engine");
            }
        } catch (Throwable e) {
            LogUtil.logError(TAG, e);
        }
        return param;
    }
}
