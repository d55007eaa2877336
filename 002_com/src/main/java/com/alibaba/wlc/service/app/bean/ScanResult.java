/*
 * Carries the outcome of scanning one apk: a result code, the matched virus, plugin and segment
 * lists, and a string map of extras keyed by the EXTRA_ constants. The lists and the map stay null
 * until the first add, so readers must treat null as empty. getExtraInfoValue returns null for a
 * missing key, a null key or a map that was never created.
 */
package com.alibaba.wlc.service.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查杀请求扫描结果
 */
public class ScanResult implements Serializable {
    /**
     * id of apk
     */
    public String id;
    /**
     * Scan analysis result
     */
    public Const.ScanResultCode resultCode;
    /**
     * Situation of marker detection
     */
    public VirusInfo virusInfo;
    /**
     * Plug-in information list
     */
    public List pluginInfos;
    /**
     * segment info
     */
    public List segmentInfos;
    /**
     * Raw map; addExtraInfo only puts String keys and values, and getExtraInfoValue casts each
     * value back to String.
     */
    public Map extraInfos;

    /**
     * whitelist
     */
    public static final String EXTRA_WHITELIST = "whitelist";
    /**
     * threat data
     */
    public static final String EXTRA_THREAT = "threat";
    /**
     * official analysis
     */
    public static final String EXTRA_OFFICIAL = "official";
    /**
     * CTU analysis
     */
    public static final String EXTRA_CTU = "ctu";
    /**
     * 更多apk信息
     */
    public static final String EXTRA_MOREDATA_APKINFO = "moredata_apkinfo";

    /**
     * 添加扩展信息
     *
     * @param key   扩展信息key
     * @param value 扩展信息value
     */
    public void addExtraInfo(String key, String value) {
        // A null key or value is dropped without notice, and putting an existing key replaces its
        // value.
        if (key != null && value != null) {
            if (this.extraInfos == null) {
                this.extraInfos = new HashMap();
            }

            this.extraInfos.put(key, value);
        }

    }

    public void addToPluginInfos(PluginInfo p) {
        if (this.pluginInfos == null) {
            this.pluginInfos = new ArrayList();
        }

        this.pluginInfos.add(p);
    }

    /**
     * 获取扩展信息对象
     *
     * @param key 扩展信息key
     * @return 扩展信息value
     */
    public String getExtraInfoValue(String key) {
        return this.extraInfos != null && key != null ? (String) this.extraInfos.get(key) : null;
    }

    public void delExtraInfo(String key) {
        if (key != null && this.extraInfos != null) {
            this.extraInfos.remove(key);
        }

    }
}
