/*
 * Reads AR scan switches and settings from the app's ConfigService, using fastjson to parse JSON
 * values into config objects. One shared instance caches the event config, the introduce config,
 * the hardware acceleration flag and the camera switch flag after their first read. clear drops
 * those caches, and preloadConfig clears them before handing this instance to a background
 * prefetch task. The other getters read the service on every call, and each boolean switch is true
 * unless its stored value is "false".
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.config.ArEventConfig;
import com.alipay.mobile.scan.arplatform.config.ArIntroduceConfig;
import com.alipay.mobile.scan.arplatform.util.TimeUtils;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ArConfigManager {
    private static final String TAG = "ArConfigManager";

    private static final String AR_SCAN_EVENT_CONFIG = "AR_SCAN_EVENT_CONFIG";
    private static final String AR_SCAN_EVENT_NEW_CONFIG = "AR_SCAN_EVENT_NEW_CONFIG";
    private static final String AR_SCAN_INTRODUCE_CONFIG = "AR_SCAN_INTRODUCE_CONFIG";
    private static final String AR_SCAN_FACE_BEAUTY_LEVEL = "AR_SCAN_FACE_BEAUTY_LEVEL";
    private static final String AR_SCAN_ENABLE_HARDWARE_ACCELERATION = "AR_SCAN_ENABLE_HARDWARE_ACCELERATION";
    private static final String AR_SCAN_CAM_SWITCH_BTN_CONFIG_YEAR = "AR_SCAN_CAM_SWITCH_BTN_CONFIG_YEAR";
    private static final String AR_SCAN_MODEL_FILE_VERIFICATION_SWITCH = "AR_SCAN_MODEL_FILE_VERIFICATION_SWITCH";
    private static final String AR_SCAN_DOWNLOAD_VIP_PKG_NO_WIFI = "AR_SCAN_DOWNLOAD_VIP_PKG_NO_WIFI";

    private ArEventConfig arEventConfig;
    private Boolean enableHardwareAcceleration;
    private Boolean showCameraSwitchBtn;
    private ArIntroduceConfig arIntroduceConfig;

    private ArConfigManager() {
    }

    private static final ArConfigManager sInstance = new ArConfigManager();

    public static ArConfigManager getInstance() {
        return sInstance;
    }

    /**
     * Looks the ConfigService up again on each call and returns the raw string stored under the
     * key.
     */
    private static String getConfigValue(String key) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        return configService.getConfig(key);
    }

    /**
     * Returns null when the value is empty or cannot be parsed into clazz; parse errors are
     * logged, not thrown.
     */
    private static Object parseConfig(String key, Class clazz) {
        String config = getConfigValue(key);

        if (!TextUtils.isEmpty(config)) {
            try {
                return JSON.parseObject(config, clazz);
            } catch (Exception e) {
                Logger.e(TAG, "parse config error", e);
            }

        }
        return null;
    }

    /**
     * 预先拉取相关配置
     */
    public void preloadConfig() {
        // Clearing first means getters called before the prefetch task finishes read the service
        // again instead of returning earlier cached values.
        clear();
        BackgroundExecutor.execute(new ArConfigPrefetchTask(this));
    }

    public void clear() {
        arEventConfig = null;
        arIntroduceConfig = null;
        enableHardwareAcceleration = null;
        showCameraSwitchBtn = null;
    }

    public ArEventConfig getArEventConfig() {
        // Only a non-null result is cached, so a missing or unparseable config is fetched and
        // parsed again on every call.
        if (arEventConfig != null) {
            return arEventConfig;
        }
        ArEventConfig newConfig = (ArEventConfig) parseConfig(AR_SCAN_EVENT_NEW_CONFIG, ArEventConfig.class);
        // The new-format config wins only while TimeUtils.matchTimestamp accepts its startTime and
        // stopTime. Otherwise the older key is read, and its result is cached without any time
        // check.
        if (newConfig != null && TimeUtils.matchTimestamp(newConfig.startTime, newConfig.stopTime)) {
            arEventConfig = newConfig;
            return newConfig;
        }
        arEventConfig = null;
        arEventConfig = (ArEventConfig) parseConfig(AR_SCAN_EVENT_CONFIG, ArEventConfig.class);
        return arEventConfig;
    }

    public ArIntroduceConfig getArIntroduceConfig() {
        if (arIntroduceConfig != null) {
            return arIntroduceConfig;
        }

        arIntroduceConfig = (ArIntroduceConfig) parseConfig(AR_SCAN_INTRODUCE_CONFIG, ArIntroduceConfig.class);
        return arIntroduceConfig;
    }

    /**
     * Constant false; no config key is read.
     */
    public boolean getArPetEntryConfig() {
        return false;
    }

    public double getFaceBeautyLevel() {
        String value = getConfigValue(AR_SCAN_FACE_BEAUTY_LEVEL);
        // The default of 1 stays when the value is empty or not a number: "0.5" yields 0.5, while
        // "abc" is logged and yields 1.
        double icoFaceBeautyLevel = 1;
        if (!TextUtils.isEmpty(value)) {
            try {
                icoFaceBeautyLevel = Double.parseDouble(value);
            } catch (Exception e) {
                Logger.e(TAG, "getFaceBeautyLevel error", e);
            }
        }
        return icoFaceBeautyLevel;
    }

    /**
     * 是否开启硬件加速  true:开启硬件加速， false 关闭硬件加速  默认 开启硬件加速
     */
    public boolean getHardwareAccelerationSwitch(){
        if(null == enableHardwareAcceleration){
            // Only a case-insensitive "false" turns it off: "FALSE" gives false, while an absent
            // value, "0" or "no" all give true. The result stays cached until clear runs.
            enableHardwareAcceleration =  "false".equalsIgnoreCase(getConfigValue(AR_SCAN_ENABLE_HARDWARE_ACCELERATION)) ? false : true;
        }
        return enableHardwareAcceleration;
    }

    /**
     * 是否实时切换摄像头按钮 true: 显示； false：不显示；默认 显示
     */
    public boolean showCamSwitchBtn(){
        if(null == showCameraSwitchBtn){
            // Same "false"-only rule, also cached until clear.
            showCameraSwitchBtn = "false".equalsIgnoreCase(getConfigValue(AR_SCAN_CAM_SWITCH_BTN_CONFIG_YEAR)) ? false : true;
        }
        return showCameraSwitchBtn;
    }

    /**
     * 是否校验模型文件 true:校验模型文件完整性， false 不校验模型文件完整性  默认 校验
     */
    public boolean getModelFileVerificationSwitch(){
        // Not cached, so a changed config takes effect on the next call; it follows the same
        // "false"-only rule as the other switches.
        return "false".equalsIgnoreCase(getConfigValue(AR_SCAN_MODEL_FILE_VERIFICATION_SWITCH)) ? false : true;
    }

    /**
     * 非WIFI网络环境，是否允许下载VIP数据包。默认允许。
     */
    public boolean downloadVipPkgNoWifi() {
        String value = getConfigValue(AR_SCAN_DOWNLOAD_VIP_PKG_NO_WIFI);
        // An absent or empty value counts as allowed; only "false", in any case, forbids the
        // download.
        return "false".equalsIgnoreCase(value) ? false : true;
    }

}
