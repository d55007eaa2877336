/*
 * Parses a JSON object of per-key rules into ConfigNodes and answers whether a given value passes
 * a key's rules. At parse time each key can be sampled out by its rate, and sampled-out or
 * malformed keys are simply left out of the map. matchNode then applies the key's blacklist and
 * whitelist to a value, returning the node only when the value passes both.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.highavail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.strategy.SimplingUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConfigStructure {

    /**
     * Maps config key to ConfigNode; a key missing here makes matchNode return null.
     */
    private Map nodes;

    public ConfigStructure(String content) {
        this.nodes = parseNodes(content);
    }

    private static Map parseNodes(String str) {
        HashMap hashMap = new HashMap();
        // Null or empty content yields an empty map, so every lookup fails.
        if (TextUtils.isEmpty(str)) {
            return hashMap;
        }

        try {
            JSONObject parseObject = JSON.parseObject(str);
            for (Object next : parseObject.keySet()) {
                // Per-key try block: an entry that fails to parse is logged and skipped while the
                // others still load.
                try {
                    ConfigNode configNode = new ConfigNode();
                    JSONObject jSONObject = parseObject.getJSONObject((String) next);
                    // A key without "rate" is always kept; sampling applies only when the field is
                    // present.
                    if (jSONObject.containsKey("rate")) {
                        int simpleRate = jSONObject.getIntValue("rate");
                        boolean isSimpleRate;
                        // Rate at or below 0 drops the key, at or above 1000 keeps it, and values
                        // in between go to isHitTest with a per-install identifier.
                        if (simpleRate <= 0) {
                            isSimpleRate = false;
                        } else if (simpleRate >= 1000) {
                            isSimpleRate = true;
                        } else {
                            String deviceId = LoggerFactory.getLogContext().getDeviceId();
                            if (TextUtils.isEmpty(deviceId)) {
                                // Falls back from device id to client id to user id so the hit
                                // test gets a non-empty identifier where one exists.
                                deviceId = LoggerFactory.getLogContext().getClientId();
                            }
                            if (TextUtils.isEmpty(deviceId)) {
                                deviceId = LoggerFactory.getLogContext().getUserId();
                            }
                            isSimpleRate = SimplingUtils.isHitTest(simpleRate, deviceId);
                        }
                        if (!isSimpleRate) {
                            // continue skips the put, so a sampled-out key behaves exactly like an
                            // absent one.
                            continue;
                        }
                    }
                    if (jSONObject.containsKey("bl")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("bl");
                        // The set is created whenever "bl" exists, so an empty array gives an
                        // empty, non-null blacklist.
                        configNode.blackList = new HashSet();
                        for (int i = 0; i < jSONArray.size(); i++) {
                            String item = jSONArray.getString(i);
                            configNode.blackList.add(item);
                        }
                    }
                    if (jSONObject.containsKey("wl")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("wl");
                        // A present but empty "wl" gives an empty whitelist, which rejects every
                        // value in matchNode.
                        configNode.whiteList = new HashSet();
                        for (int i = 0; i < jSONArray.size(); i++) {
                            String next2 = jSONArray.getString(i);
                            configNode.whiteList.add(next2);
                        }
                    }
                    hashMap.put(next, configNode);
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("UeoHighAvail", th);
                }
            }
        } catch (Throwable th2) {
            LoggerFactory.getTraceLogger().error("UeoHighAvail", th2);
        }
        return hashMap;
    }

    public final ConfigNode matchNode(String configKey, String selfKey) {
        try {
            ConfigNode configNode = (ConfigNode) this.nodes.get(configKey);
            if (configNode == null)
                return null;

            // Example: bl {a} and no wl gives null for "a" and the node for "b"; adding wl {b}
            // makes "c" return null too.
            return ((configNode.blackList == null || !configNode.blackList.contains(selfKey))
                    && (configNode.whiteList == null || configNode.whiteList.contains(selfKey)) ? configNode
                : null);

        } catch (Throwable th) {
            // Any failure in the lookup is logged and treated as no match.
            LoggerFactory.getTraceLogger().error("UeoHighAvail", th);
        }
        return null;
    }
}
