/*
 * Caches the security SDK's remote switches and EdgeNN model settings in static fields that are
 * filled in two ways: sync listeners push values into the setters, and getters pull from
 * ApseConfigService or EdgeConfigService while their loaded flag is false. Boolean switches are on
 * only for the text "true", integer switches go through Integer.parseInt, and JSON blobs are
 * parsed with org.json, with most parse errors swallowed. Model and detail configs are merged into
 * two public maps keyed by model type. The detail-switch queries refresh that map from the config
 * service before every lookup.
 */
package com.alipay.apmobilesecuritysdk.commonbiz.config;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 配置常量定义
 */

public class Constants {
    /**
     * While a loaded flag like this one is false, its getter re-reads the config service on every
     * call.
     */
    private static AtomicBoolean arBlessLoaded = new AtomicBoolean(false);
    // 默认打开
    private static int          localStoreSwitch = 1;
    private static AtomicBoolean localStoreLoaded = new AtomicBoolean(false);
    
    /**
     * The default of 1 is returned until a non-blank deviceidSafeStoreSwitch value is pulled or
     * pushed and parsed as an integer.
     */
    private static int          deviceidLocalStoreSwitch = 1;
    private static AtomicBoolean deviceidLocalStoreLoaded = new AtomicBoolean(false);
    
    /**
     * Defaults to 0, unlike the other device-id switch.
     */
    private static int          deviceidLocalStoreSDSwitch = 0;
    private static AtomicBoolean deviceidLocalStoreSDLoaded = new AtomicBoolean(false);
    // 默认打开
    private static boolean     stunSwitch = true;
    private static AtomicBoolean stunSwitchLoaded = new AtomicBoolean(false);

    /***************************************************************************
     * EdgeNN
     **************************************************************************/
    public static Map modelConfigs = new HashMap();
    /**
     * Set only after an EdgeNN model JSON has parsed with every entry an object; until then the
     * model getters return their defaults, 0 or "".
     */
    private static AtomicBoolean modelConfigLoaded = new AtomicBoolean(false);
    /**
     * The detail queries compare JSON ints against this by unboxing, so only 1 counts as on; 2 or
     * -1 read as off.
     */
    public static final Integer SWITCH_ON = 1;
    public static final Integer SWITCH_OFF = 0;
    /**
     * Maps a model type to the JSONObject of its detail switches; later loads overwrite types with
     * the same name, and entries are never removed.
     */
    public static Map      detailConfigs       = new HashMap();
    private static AtomicBoolean detailConfigLoaded = new AtomicBoolean(false);
    /**
     * Fixes both the set and the order of the sixteen keys that getEdgeNNDetailSwitches reports; a
     * key must be added here to appear in its result.
     */
    public static final Vector edgeNNDetailKeys = new Vector();

    static {
        edgeNNDetailKeys.add("sw.dl.1");
        edgeNNDetailKeys.add("sw.dl.cjson");
        edgeNNDetailKeys.add("sw.dl.save.file");
        edgeNNDetailKeys.add("sw.dlm.up");
        edgeNNDetailKeys.add("sw.dlm.load");
        edgeNNDetailKeys.add("sw.dlm.feature");
        edgeNNDetailKeys.add("sw.dlm.sensor");
        edgeNNDetailKeys.add("sw.dlm.cp");
        edgeNNDetailKeys.add("sw.dlm.sensor.accscore");
        edgeNNDetailKeys.add("sw.dlm.eigen");
        edgeNNDetailKeys.add("sw.dlm.store.mem");
        edgeNNDetailKeys.add("sw.dlm.behavior.up");
        edgeNNDetailKeys.add("sw.dlm.behavior.load");
        edgeNNDetailKeys.add("sw.dlm.behavior.feature");
        edgeNNDetailKeys.add("sw.dlm.behavior.data");
        edgeNNDetailKeys.add("sw.dlm.behavior.cp");
    }

    /*************************************************************************
     * Line: ap se
     *************************************************************************/
    public static boolean rdslbsSwitchEnabled = true; // 默认打开
    /**
     * Blank input is ignored. Otherwise only a present "rdslbs_switch" changes the flag, compared
     * case-sensitively, so "true" enables it while "TRUE", "false" or "1" disable it. Unparsable
     * JSON leaves the flag unchanged.
     */
    public static void applyRdsConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("rdslbs_switch")) {
                    rdslbsSwitchEnabled = TextUtils.equals("true", jsonObject.getString("rdslbs_switch"));
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Hard-wired to false; no config key feeds it.
     */
    public static boolean isAdvancedScanDisabled() {
        return false;
    }

    /**
     * Each top-level key is a model type whose value must be a JSON object. For example,
     * {"m1":{"version":3,"git":"ab","type":"t"}} stores one entry, after which
     * getModelVersion("m1") returns 3. If a value is not an object, getJSONObject throws: entries
     * put before it stay in the map and the loaded flag keeps its earlier state.
     */
    public static void loadModelConfigs(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    JSONObject value = jsonObject.getJSONObject(key);
                    modelConfigs.put(key, value);
                }
                modelConfigLoaded.set(true);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * There is no pull path for this switch; it stays false until setSecurityMonitorSwitch changes
     * it.
     */
    private static boolean securityMonitorSwitch = false;
    public static boolean isSecurityMonitorEnabled() {
        return securityMonitorSwitch;
    }
    public static void setSecurityMonitorSwitch(String value) {
        // On only when CommonUtils.isEqual matches the value to "true"; every other value turns it
        // off.
        securityMonitorSwitch = CommonUtils.isEqual("true", value);
    }

    private static boolean scanAttackSwitch = true;
    private static AtomicBoolean scanAttackSwitchLoaded = new AtomicBoolean(false);
    private static String scanAttackConfig = "";
    private static AtomicBoolean scanAttackConfigLoaded = new AtomicBoolean(false);

    /**
     * A non-blank pulled value overrides whatever was pushed or defaulted. A blank or missing one
     * keeps the current value, which starts as true.
     */
    public static boolean isScanAttackEnabled() {
        if (!scanAttackSwitchLoaded.get()) {
            String scanAttackSwitchValue = ApseConfigService.getConfigValue("SCAN_ATTACK_SWITCH");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getScanAttackSwitch value " + scanAttackSwitchValue);

            if (CommonUtils.isNotBlank(scanAttackSwitchValue)) {
                setScanAttackSwitch(scanAttackSwitchValue);
            }
        }
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "getScanAttackSwitch return " + scanAttackSwitch);
        return scanAttackSwitch;
    }
    public static void setScanAttackSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setScanAttackSwitch value " + value);
        scanAttackSwitch = CommonUtils.isEqual("true", value);
    }

    /**
     * Follows the same pull-then-return pattern as isScanAttackEnabled, starting from an empty
     * string.
     */
    public static String getScanAttackConfig() {
        if (!scanAttackConfigLoaded.get()) {
            String str = ApseConfigService.getConfigValue("SCAN_ATTACK_CONFIG");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getScanAttackConfig value " + str);

            if (CommonUtils.isNotBlank(str)) {
                setScanAttackConfig(str);
            }
        }
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "getScanAttackConfig return " + scanAttackConfig);
        return scanAttackConfig;
    }
    public static void setScanAttackConfig(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setScanAttackConfig value " + value);

        // Blank input is stored as "", so callers see a single form for "no config".
        if (CommonUtils.isBlank(value)) {
            scanAttackConfig = "";
        } else {
            scanAttackConfig = value;
        }
    }

    /**
     * Returns 0 when models are not loaded, when the type is absent (the null lookup throws and is
     * caught), or when "version" is missing or not an int.
     */
    public static int getModelVersion(String type) {
        int rtn = 0;
        if (!modelConfigLoaded.get()) {
            return rtn;
        }

        try {
            JSONObject value = (JSONObject) modelConfigs.get(type);
            rtn = Integer.valueOf(value.getInt("version"));
        } catch (Throwable e) {
        }
        return rtn;
    }

    /**
     * Uses the same fallbacks as getModelVersion, returning "" when the "git" field is missing or
     * unreadable.
     */
    public static String getModelGit(String type) {
        String rtn = "";
        if (!modelConfigLoaded.get()) {
            return rtn;
        }

        try {
            JSONObject value = (JSONObject) modelConfigs.get(type);
            rtn = value.getString("git");
        } catch (Throwable e) {
        }
        return rtn;
    }

    /**
     * Uses the same fallbacks as getModelGit, but reads the entry's "type" field.
     */
    public static String getModelType(String type) {
        String rtn = "";
        if (!modelConfigLoaded.get()) {
            return rtn;
        }

        try {
            JSONObject value = (JSONObject) modelConfigs.get(type);
            rtn = value.getString("type");
        } catch (Throwable e) {
        }
        return rtn;
    }

    /**
     * The default of true holds until a non-blank STUN_SWITCH value is pulled or pushed; after
     * that, only "true" keeps it on.
     */
    public static boolean isStunEnabled() {
        if (!stunSwitchLoaded.get()) {
            String stunSwitchValue = ApseConfigService.getConfigValue("STUN_SWITCH");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getStunSwitch value " + stunSwitchValue);

            if (CommonUtils.isNotBlank(stunSwitchValue)) {
                setStunSwitch(stunSwitchValue);
            }
        }
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "getStunSwitch return " + stunSwitch);
        return stunSwitch;
    }

    public static void setStunSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setStunSwitch value " + value);
        stunSwitch = CommonUtils.isEqual("true", value);
    }

    /**
     * Follows the same merge rules as loadModelConfigs but fills detailConfigs and
     * detailConfigLoaded. A blank input from refreshDetailConfig leaves the earlier entries in
     * place.
     */
    public static void loadDetailConfigs(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    JSONObject value = jsonObject.getJSONObject(key);
                    detailConfigs.put(key, value);
                }
                detailConfigLoaded.set(true);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Re-pulls the detail config on every call, then reports each key in edgeNNDetailKeys as
     * SWITCH_ON or SWITCH_OFF for the given type. For example, with
     * {"t":{"sw.dl.1":1,"sw.dlm.up":2}}, "sw.dl.1" maps to 1 and the other fifteen keys,
     * "sw.dlm.up" included, map to 0.
     */
    public static Map getEdgeNNDetailSwitches(String type) {
        EdgeConfigService.refreshDetailConfig();
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeNNDetailSwitch() done!");
        Map rtn = new HashMap();
        if (!detailConfigLoaded.get()) {
            return rtn;
        }

        // An unknown type gives a null value, so the first has() call throws and an empty map is
        // returned. A non-numeric switch value makes getInt throw, and only the keys filled before
        // it are returned.
        try {
            JSONObject value = (JSONObject) detailConfigs.get(type);
            for (String key : (Vector<String>) edgeNNDetailKeys) {
                LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeNNDetailSwitch() " + key);

                if (value.has(key) && value.getInt(key) == SWITCH_ON) {
                    rtn.put(key, SWITCH_ON);
                } else {
                    rtn.put(key, SWITCH_OFF);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeNNDetailSwitch()  exception");
        }
        return rtn;
    }

    /**
     * The integer switches below take whatever Integer.parseInt yields from their config key; the
     * numbers shown here are what the getters return before any non-blank value arrives.
     */
    private static boolean riskResultCache = true;
    private static AtomicBoolean edgeConfigLoaded = new AtomicBoolean(false);
    private static int edgeKVStoreSwitch = 5;
    private static AtomicBoolean edgeKVStoreLoaded = new AtomicBoolean(false);
    private static int edgeFGBGSwitch = 1;
    private static AtomicBoolean edgeFGBGLoaded = new AtomicBoolean(false);
    private static int edgeNearSwitch = 0;
    private static AtomicBoolean edgeNearLoaded = new AtomicBoolean(false);
    private static int edgeLightSwitch = 0;
    private static AtomicBoolean edgeLightLoaded = new AtomicBoolean(false);
    private static int edgeCashierSwitch = 0;
    private static AtomicBoolean edgeCashierLoaded = new AtomicBoolean(false);
    private static int edgeArBlessScanGreySwitch = 0;
    /**
     * Pulls EDGE_CONFIG while edgeConfigLoaded is false and applies it through setEdgeConfig, so a
     * JSON without risk_result_cache leaves the current value, which starts as true.
     */
    public static boolean isRiskResultCacheEnabled() {
        if (!edgeConfigLoaded.get()) {
            String edgeConfigValue = ApseConfigService.getConfigValue("EDGE_CONFIG");
            if (CommonUtils.isNotBlank(edgeConfigValue)) {
                setEdgeConfig(edgeConfigValue);
            }
        }
        return riskResultCache;
    }
    /**
     * Only the "risk_result_cache" field is read. Unparsable JSON, or a field that getBoolean
     * cannot read, is logged and leaves the cache flag as it was.
     */
    public static void setEdgeConfig(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeConfig value " + value);
        try {
            JSONObject js = new JSONObject(value);
            if (js.has("risk_result_cache")) {
                if (js.getBoolean("risk_result_cache")) {
                    riskResultCache = true;
                } else {
                    riskResultCache = false;
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeConfig err");
        }
    }

    /**
     * Pulled from the Edge config keys rather than the Apse ones; a non-numeric value makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    public static int getEdgeKVStoreSwitch() {
        if (!edgeKVStoreLoaded.get()) {
            String edgeKVStoreSwitchValue = EdgeConfigService.getConfigValue("EdgeKVStoreSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeKVStoreSwitch value " + edgeKVStoreSwitchValue);

            if (CommonUtils.isNotBlank(edgeKVStoreSwitchValue)) {
                setEdgeKVStoreSwitch(edgeKVStoreSwitchValue);
            }
        }
        return edgeKVStoreSwitch;
    }
    public static void setEdgeKVStoreSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeKVStoreSwitch value " + value);
        edgeKVStoreSwitch = Integer.parseInt(value);
    }

    /**
     * A shortcut for the "sw.dl.1" entry of getEdgeNNDetailSwitches, with the same refresh first;
     * it returns false for an unloaded config, a missing type or a missing key.
     */
    public static Boolean isSwDl1Enabled(String type) {
        EdgeConfigService.refreshDetailConfig();
        if (!detailConfigLoaded.get()) {
            return false;
        }

        try {
            JSONObject value = (JSONObject) detailConfigs.get(type);
            if (value.has("sw.dl.1") && value.getInt("sw.dl.1") == SWITCH_ON) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Pulled through ApseConfigService under deviceidSafeStoreSwitch, the same key that
     * ApseSyncListener pushes; a non-numeric value throws NumberFormatException here.
     */
    public static int getDeviceidLocalStoreSwitch() {
        if (!deviceidLocalStoreLoaded.get()) {
            String deviceidLocalStoreSwitchValue = ApseConfigService.getConfigValue("deviceidSafeStoreSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getDeviceidLocalStoreSwitch value " + deviceidLocalStoreSwitchValue);

            if (CommonUtils.isNotBlank(deviceidLocalStoreSwitchValue)) {
                setDeviceidLocalStoreSwitch(deviceidLocalStoreSwitchValue);
            }
        }
        return deviceidLocalStoreSwitch;
    }

    public static void setDeviceidLocalStoreSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setDeviceidLocalStoreSwitch value " + value);
        deviceidLocalStoreSwitch = Integer.parseInt(value);
    }

    /**
     * Same pattern under deviceidSafeStoreSDSwitch; the default of 0 is returned while no
     * non-blank value exists.
     */
    public static int getDeviceidLocalStoreSDSwitch() {
        if (!deviceidLocalStoreSDLoaded.get()) {
            String deviceidLocalStoreSDSwitchValue = ApseConfigService.getConfigValue("deviceidSafeStoreSDSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getDeviceidLocalStoreSDSwitch value " + deviceidLocalStoreSDSwitchValue);

            if (CommonUtils.isNotBlank(deviceidLocalStoreSDSwitchValue)) {
                setDeviceidLocalStoreSDSwitch(deviceidLocalStoreSDSwitchValue);
            }
        }
        return deviceidLocalStoreSDSwitch;
    }

    public static void setDeviceidLocalStoreSDSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setDeviceidLocalStoreSDSwitch value " + value);
        deviceidLocalStoreSDSwitch = Integer.parseInt(value);
    }

    /**
     * The Edge-side store switch, keyed EdgeLocalStoreSwitch, with a default of 1 and the same
     * parse rule.
     */
    public static int getEdgeLocalStoreSwitch() {
        if (!localStoreLoaded.get()) {
            String localStoreSwitchValue = EdgeConfigService.getConfigValue("EdgeLocalStoreSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeLocalStoreSwitch value " + localStoreSwitchValue);

            if (CommonUtils.isNotBlank(localStoreSwitchValue)) {
                setEdgeLocalStoreSwitch(localStoreSwitchValue);
            }
        }
        return localStoreSwitch;
    }
    public static void setEdgeLocalStoreSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeLocalStoreSwitch value " + value);
        localStoreSwitch = Integer.parseInt(value);
    }

    /**
     * This getter and the near, light and cashier getters below follow one pattern with their own
     * Edge keys; only their defaults differ, 1 here and 0 for the other three.
     */
    public static int getEdgeFGBGSwitch() {
        if (!edgeFGBGLoaded.get()) {
            String nearSwitchValue = EdgeConfigService.getConfigValue("EdgeFGBGSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getNearSwitch value " + nearSwitchValue);

            if (CommonUtils.isNotBlank(nearSwitchValue)) {
                setEdgeFGBGSwitch(nearSwitchValue);
            }
        }
        return edgeFGBGSwitch;
    }
    public static void setEdgeFGBGSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeFGBGSwitch value " + value);
        edgeFGBGSwitch = Integer.parseInt(value);
    }

    public static int getEdgeNearSwitch() {
        if (!edgeNearLoaded.get()) {
            String nearSwitchValue = EdgeConfigService.getConfigValue("EdgeNearSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeNearSwitch value " + nearSwitchValue);

            if (CommonUtils.isNotBlank(nearSwitchValue)) {
                setEdgeNearSwitch(nearSwitchValue);
            }
        }
        return edgeNearSwitch;
    }
    public static void setEdgeNearSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeNearSwitch value " + value);
        edgeNearSwitch = Integer.parseInt(value);
    }

    public static int getEdgeLightSwitch() {
        if (!edgeLightLoaded.get()) {
            String lightSwitchValue = EdgeConfigService.getConfigValue("EdgeLightSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeLightSwitch value " + lightSwitchValue);

            if (CommonUtils.isNotBlank(lightSwitchValue)) {
                setEdgeLightSwitch(lightSwitchValue);
            }
        }
        return edgeLightSwitch;
    }
    public static void setEdgeLightSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeLightSwitch value " + value);
        edgeLightSwitch = Integer.parseInt(value);
    }

    public static int getEdgeCashierSwitch() {
        if (!edgeCashierLoaded.get()) {
            String cashierSwitchValue = EdgeConfigService.getConfigValue("EdgeCashierSwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeCashierSwitch value " + cashierSwitchValue);

            if (CommonUtils.isNotBlank(cashierSwitchValue)) {
                setEdgeCashierSwitch(cashierSwitchValue);
            }
        }
        return edgeCashierSwitch;
    }
    public static void setEdgeCashierSwitch(String value) {
        LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeCashierSwitch value " + value);
        edgeCashierSwitch = Integer.parseInt(value);
    }

    /**
     * Unlike its neighbours this switch has no setter, so a non-blank pulled value is parsed
     * inline, and nothing else in this class changes the field.
     */
    public static int getEdgeArBlessScanGreySwitch() {
        if (!arBlessLoaded.get()) {
            String arBlessValue = EdgeConfigService.getConfigValue("EdgeArBlessScanGreySwitch");
            LoggerFactory.getTraceLogger().info("CommonbizConstants", "getEdgeARBlessSwitch value " + arBlessValue);
            if (CommonUtils.isNotBlank(arBlessValue)) {
                LoggerFactory.getTraceLogger().info("CommonbizConstants", "setEdgeARBlessSwitch value " + arBlessValue);
                edgeArBlessScanGreySwitch = Integer.parseInt(arBlessValue);
            }
        }
        return edgeArBlessScanGreySwitch;
    }

    /**
     * Uses the same refresh-and-lookup as isSwDl1Enabled but reads the "errStack" key, which is
     * not among edgeNNDetailKeys.
     */
    public static boolean isErrStackEnabled(String type) {
        EdgeConfigService.refreshDetailConfig();
        if (!detailConfigLoaded.get()) {
            return false;
        }

        try {
            JSONObject value = (JSONObject) detailConfigs.get(type);
            if (value.has("errStack") && value.getInt("errStack") == SWITCH_ON) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * The "sensor" key here is separate from "sw.dlm.sensor" in edgeNNDetailKeys; both are read
     * from the same per-type object.
     */
    public static boolean isSensorEnabled(String type) {
        EdgeConfigService.refreshDetailConfig();
        if (!detailConfigLoaded.get()) {
            return false;
        }

        try {
            JSONObject value = (JSONObject) detailConfigs.get(type);
            if (value.has("sensor") && value.getInt("sensor") == SWITCH_ON) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns true only when the type's detail object holds "behavior" equal to 1; otherwise it
     * falls back exactly as isSensorEnabled does.
     */
    public static boolean isBehaviorEnabled(String type) {
        EdgeConfigService.refreshDetailConfig();
        if (!detailConfigLoaded.get()) {
            return false;
        }

        try {
            JSONObject value = (JSONObject) detailConfigs.get(type);
            if (value.has("behavior") && value.getInt("behavior") == SWITCH_ON) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

}
