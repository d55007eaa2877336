package com.alipay.mobile.tianyanadapter.logging.strategy;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingSPCache;
import com.alipay.mobile.tianyanadapter.logging.GlobalConfigHelper;

/**
 * Uploads the logs left from the last run at boot, when the "LogBootUploadSwitch" config says so.
 * The switch is kept in the logging preferences, so a boot before the config service answers
 * reads the last value.
 */
public class BootUploadManager {
    private static final String TAG = "BootUploadManager";
    private static final String CONFIG_KEY = "LogBootUploadSwitch";
    private static BootUploadManager instance;

    public static synchronized BootUploadManager getInstance() {
        if (instance == null) {
            instance = new BootUploadManager();
        }
        return instance;
    }

    public void updateUploadConfig() {
        try {
            String value = GlobalConfigHelper.getConfigValue(CONFIG_KEY);
            if (value != null) {
                LoggingSPCache.getInstance().putStringCommit(CONFIG_KEY, value);
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error(TAG, throwable);
        }
    }

    public boolean isBootUploadEnable() {
        return "true".equalsIgnoreCase(LoggingSPCache.getInstance().getString(CONFIG_KEY, "false"));
    }

    public void uploadLog() {
        LoggerFactory.getLogContext().upload(null);
    }
}
