package com.alipay.mobile.scan.arplatform.config;

/**
 * One device config entry resolved by DeviceConfigUtils for a config key: the matched content,
 * its level (the content's first character) and the default value. It stays cached until it is
 * marked for update.
 */
public class DeviceConfig {
    public final String configKey;
    public String content;
    public String level;
    public String defaultVal;
    public long updateTime;
    private boolean needUpdate;

    public DeviceConfig(String configKey) {
        this.configKey = configKey;
    }

    public void updateTime() {
        updateTime = System.currentTimeMillis();
        needUpdate = false;
    }

    public void setNeedUpdate() {
        needUpdate = true;
    }

    public boolean needUpdate() {
        return needUpdate;
    }
}
