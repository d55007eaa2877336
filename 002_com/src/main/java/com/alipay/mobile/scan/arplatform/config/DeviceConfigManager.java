/*
 * Keeps device-level AR settings in line with the app's config service through one lazily built
 * singleton. Creating the singleton registers a local broadcast receiver for config-change
 * intents. updateConfig copies the listed keys from ConfigService into DeviceConfigUtils and marks
 * each key as needing an update. If a dictionary version is set, it also queues SLAM dictionary
 * parsing. Separately, getArScanConfig rebuilds its cached ARScanConfig from DeviceConfigUtils
 * about every thirty minutes.
 */
package com.alipay.mobile.scan.arplatform.config;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.scan.arplatform.Logger;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Description: 设备相关配置变更有变更
 */
public class DeviceConfigManager {

    private static final String TAG = "DeviceConfigManager";

    /** 3D渲染总开关*/
    public static final String AR_3D_RENDERING_CONFIG = "AR_3D_RENDERING_CONFIG";
    /** 录制总开关*/
    public static final String AR_RECORDING_CONFIG = "AR_RECORDING_CONFIG";
    /*** 接入Alipay SLAM引擎的机器优化*/
    public static final String AR_SLAM_WHITE_LIST = "AR_SLAM_WHITE_LIST";
    /*** 接入Alipay SLAM词典*/
    public static final String AR_SLAM_VOC_BIN = "AR_SLAM_VOC_BIN";
    /** sensor总开关*/
    public static final String AR_SENSOR_CONFIG = "AR_SENSOR_CONFIG";
    /** 是否使用连续对焦*/
    public static final String AR_FOCUS_MODE_CONFIG = "AR_FOCUS_MODE_CONFIG";

    /**
     * These keys are copied on each update. AR_SENSOR_CONFIG is not among them;
     * ARScanConfig.isSensorEnabled reads it directly.
     */
    private static final String[] deviceConfigKeys = {
            AR_3D_RENDERING_CONFIG,
            AR_RECORDING_CONFIG,
            AR_SLAM_WHITE_LIST,
            AR_SLAM_VOC_BIN,
            AR_FOCUS_MODE_CONFIG
    };

    private ARScanConfig arScanConfig = null;

    /**
     * Double-checked locking. The first check runs without a lock, which keeps later calls cheap.
     * The volatile field makes sure other threads see a fully built instance before they skip the
     * lock.
     */
    public static DeviceConfigManager getInstance() {
        if(mInstance == null) {
            synchronized (DeviceConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new DeviceConfigManager();
                }
            }
        }
        return mInstance;
    }

    private static volatile DeviceConfigManager mInstance = null;

    private DeviceConfigManager() {
        // The receiver is registered only in the constructor, so having a single instance also
        // means it is registered once.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (localBroadcastManager != null) {
            ConfigChangeReceiver configChangeRcr = new ConfigChangeReceiver();
            localBroadcastManager.registerReceiver(configChangeRcr, new IntentFilter(
                    "com.alipay.mobile.client.CONFIG_CHANGE"));
        }
    }

    public ARScanConfig getArScanConfig() {
        if (arScanConfig == null) {
            arScanConfig = new ARScanConfig();
        }
        // Only elapsed time triggers this refresh, not updateConfigInner, so newly copied values
        // can take up to thirty minutes to appear here. The four parses run in order, and each one
        // skips its own bad entry without affecting the others.
        if (arScanConfig.isNeedUpdate()) {
            DeviceConfig arScanRenderConfig = DeviceConfigUtils.getDeviceConfig(AR_3D_RENDERING_CONFIG);
            ARScanConfig.parse3DRenderingDeviceConfig(arScanConfig, arScanRenderConfig);
            DeviceConfig arScanRecordingConfig = DeviceConfigUtils.getDeviceConfig(AR_RECORDING_CONFIG);
            ARScanConfig.parseRecordingDeviceConfig(arScanConfig, arScanRecordingConfig);
            DeviceConfig arScanSlamConfig = DeviceConfigUtils.getDeviceConfig(AR_SLAM_WHITE_LIST);
            ARScanConfig.parseSlamDeviceConfig(arScanConfig, arScanSlamConfig);
            DeviceConfig arScanFocusModelConfig = DeviceConfigUtils.getDeviceConfig(AR_FOCUS_MODE_CONFIG);
            ARScanConfig.parseFocusModeConfig(arScanConfig, arScanFocusModelConfig);
            arScanConfig.updateLastTime();
            Logger.d(TAG, "getArScanConfig: config=" + arScanConfig.toString());
        }
        return arScanConfig;
    }

    /**
     * 配置更新
     * @param bgTask 是否分线程更新
     */
    public void updateConfig(boolean bgTask) {
        if (bgTask) {
            // When bgTask is true, the work goes to ConfigUpdateTask on the background executor
            // and this method returns at once. When it is false, the work runs on the calling
            // thread.
            BackgroundExecutor.execute(new ConfigUpdateTask(this));
        } else {
            updateConfigInner();
        }
    }

    /**
     * 更新缓存配置
     */
    final void updateConfigInner() {
        try {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().
                    getMicroApplicationContext();
            ConfigService configService = (ConfigService) context.findServiceByInterface(
                    ConfigService.class.getName());
            if (configService != null) {
                for (String key : deviceConfigKeys) {
                    String value = configService.getConfig(key);
                    Logger.d(TAG, "updateConfigInner: " + key + ": " + value);
                    // A null value leaves the stored content as it was, but the key is still
                    // marked for update below.
                    if (value != null) {
                        DeviceConfigUtils.putConfigContent(key, value);
                    }
                    DeviceConfigUtils.setDeviceConfigNeedUpdate(key);
                }

                // This is read after the loop, so it sees the version just stored. An empty or
                // missing version schedules nothing.
                String slamVocVersion = DeviceConfigUtils.getConfigValue(AR_SLAM_VOC_BIN, null);
                if (!TextUtils.isEmpty(slamVocVersion)) {
                    BackgroundExecutor.execute(new SlamVocBinParseTask(this, slamVocVersion));
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a failed service lookup, is logged and ends the update. Keys
            // copied before the failure stay copied.
            Logger.e(TAG, "updateConfigInner", e);
        }
    }

    /**
     * 更新词典信息
     */
    public static void parseSlamVocBinConfig(String version) {
        if (!TextUtils.isEmpty(version)) {
            try {
                ConfigManager.getInstance().updateVocBinFileInfo(version);
            } catch (Throwable e) {
                // Only the message is logged, not the exception. The exception is swallowed, so
                // callers cannot tell that the update failed.
                Logger.e(TAG, "parseSlamVocBinConfig exp");
            }
        }
    }
}
