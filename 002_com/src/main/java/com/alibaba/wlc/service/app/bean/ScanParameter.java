package com.alibaba.wlc.service.app.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The clone is a shallow field copy, so a clone and its original share one extraInfos map.
 */
public class ScanParameter implements Cloneable {
    /**
     * Scan type
     */
    public Const.ScanType type;
    /**
     * global unique id
     */
    public String id;
    /**
     * Scan data object
     */
    public String data;
    /**
     * apk package name
     */
    public String pkgName;
    /**
     * app name
     */
    public String appName;
    /**
     * certificate md5
     */
    public String certMd5;
    /**
     * file size
     */
    public long size;
    /**
     * whether it is a system app
     */
    public boolean systemApk;
    /**
     * extra information
     */
    public Map extraInfos;

    /**
     * Key names for extraInfos, used through addExtraInfo and getExtraInfoValue.
     */
    public static final String EXTRA_MD5 = "apkmd5";

    public static final String EXTRA_DEX_SIZE = "dexsize";

    public static final String EXTRA_SHA1 = "apksha1";

    public static final String EXTRA_VIRUS_ID = "virusId";

    public static final String EXTRA_INSTALLED_APP = "installed";

    public static final String EXTRA_SYSTEM_APP = "systemapp";

    public static final String EXTRA_PATTERN_VERSION = "patternversion";

    public static final String EXTRA_VIRUS_TARGET = "virustarget";

    /**
     * 获取扩展信息的大小
     *
     * @param p ScanParameter对象
     * @return 结果值
     */
    public static int getExtraInfoSize(ScanParameter p) {
        // Returns 0 when no extra info was ever added. p itself must not be null.
        return p.extraInfos == null ? 0 : p.extraInfos.size();
    }

    /**
     * 添加扩展信息
     *
     * @param key   扩展信息key
     * @param value 扩展信息value
     */
    public void addExtraInfo(String key, String value) {
        // A null key or value is skipped without notice, so this method never puts null into the
        // map. A repeated key replaces the earlier value.
        if (key != null && value != null) {
            if (this.extraInfos == null) {
                this.extraInfos = new HashMap();
            }

            this.extraInfos.put(key, value);
        }

    }

    /**
     * 获取扩展信息对象
     *
     * @param key 扩展信息key
     * @return 扩展信息value
     */
    public String getExtraInfoValue(String key) {
        // Returns null for a null key, for a missing map or for an absent key, and callers cannot
        // tell these cases apart.
        return this.extraInfos != null && key != null ? (String) this.extraInfos.get(key) : null;
    }

    /**
     * Does nothing when key is null or when no extra info exists.
     */
    public void delExtraInfo(String key) {
        if (key != null && this.extraInfos != null) {
            this.extraInfos.remove(key);
        }

    }

    /**
     * Strings are shared, and extraInfos points to the same map as the original.
     */
    @Override
    public ScanParameter clone() throws CloneNotSupportedException {
        return (ScanParameter) super.clone();
    }
}
