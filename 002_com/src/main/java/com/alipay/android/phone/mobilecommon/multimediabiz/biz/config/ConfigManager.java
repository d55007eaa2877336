package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config;

/**
 * Holds the config of the multimedia services. Each item starts with its defaults.
 */
public class ConfigManager {
    private static ConfigManager instance;

    private final CommonConfigItem mCommonConfigItem = new CommonConfigItem();

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public CommonConfigItem getCommonConfigItem() {
        return mCommonConfigItem;
    }

    /** Whether pictures may be cut around what they show on the device (imageProcessorConf). */
    public boolean supportLocalSmartCrop() {
        return mCommonConfigItem.imageProcessorConf.localSmartCrop == 1;
    }

    /**
     * The log level of the multimedia logs. No level is configured in this client, so it is the
     * given default.
     */
    public int getLogLevel(int defaultLevel) {
        return defaultLevel;
    }
}
