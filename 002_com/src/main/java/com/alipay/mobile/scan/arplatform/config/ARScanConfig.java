/*
 * Holds this device's AR scan switches and fills them from device config entries of the form
 * "x|y", where only the part after the bar is read. Each static parse method takes a config and
 * one entry and sets one switch. The SLAM parser is the exception: it writes to the shared SLAM
 * ConfigManager instead. Every switch starts at 1 and counts as on only when it equals 1. A
 * refresh timestamp lets the owner reload roughly every thirty minutes: it checks isNeedUpdate,
 * parses, then calls updateLastTime.
 */
package com.alipay.mobile.scan.arplatform.config;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * Description: AR扫码配置信息
 */
public class ARScanConfig {
    private static final String TAG = "ARScanConfig";
    /**
     * Each switch is stored as the raw int from config, so any value other than 1, such as 0 or 2,
     * turns the feature off.
     */
    private int enable3DAnimation = 1;
    private int enableRecording = 1;
    private int useContinuousFocus = 1;
    /** 上次更新时间*/
    private long lastUpdateTime = 0;

    public ARScanConfig() {
    }

    /**
     * 解析3D渲染变量（AR_3D_RENDERING_CONFIG=1|1:开启、0:关闭）
     */
    public static void parse3DRenderingDeviceConfig(ARScanConfig config, DeviceConfig deviceConfig) {
        // Example: content "1|0" splits into ["1", "0"] and sets the switch to 0. Content "1" has
        // no bar and is skipped. Content "1|" splits into one element, because split drops
        // trailing empty strings, so the old value stays.
        if (config != null && deviceConfig != null) {
            if (!TextUtils.isEmpty(deviceConfig.content)) {
                if (deviceConfig.content.contains("|")) {
                    String[] intersectionKeys = deviceConfig.content.split("\\|");
                    try {
                        if (intersectionKeys.length > 1) {
                            int keyValue = Integer.parseInt(intersectionKeys[1]);
                            config.set3DRenderingSwitch(keyValue);
                        }
                    } catch (Throwable e) {
                        // A non-numeric second part, such as "1|on", throws NumberFormatException.
                        // It is logged here, and the switch keeps its old value.
                        Logger.e(TAG, "parse3DRenderingDeviceConfig exp", e);
                    }
                }
            }
        }
    }

    /**
     * 解析录制变量（AR_RECORDING_CONFIG=1|1:开启、0:关闭）
     */
    public static void parseRecordingDeviceConfig(ARScanConfig config, DeviceConfig deviceConfig) {
        if (config != null && deviceConfig != null) {
            if (!TextUtils.isEmpty(deviceConfig.content)) {
                if (deviceConfig.content.contains("|")) {
                    String[] intersectionKeys = deviceConfig.content.split("\\|");
                    try {
                        if (intersectionKeys.length > 1) {
                            int keyValue = Integer.parseInt(intersectionKeys[1]);
                            config.setRecordingSwitch(keyValue);
                        }
                    } catch (Throwable e) {
                        Logger.e(TAG, "parseRecordingDeviceConfig exp", e);
                    }
                }
            }
        }
    }

    /**
     * 解析SLAM相关配置（AR_SLAM_WHITE_LIST=1|1: 在白名单, 0: 不在白名单）
     */
    public static void parseSlamDeviceConfig(ARScanConfig config, DeviceConfig deviceConfig) {
        if (config != null && deviceConfig != null) {
            if (!TextUtils.isEmpty(deviceConfig.content)) {
                if (deviceConfig.content.contains("|")) {
                    String[] intersectionKeys = deviceConfig.content.split("\\|");
                    try {
                        if (intersectionKeys.length > 1) {
                            // The config argument is only checked for null. The result goes to the
                            // ConfigManager singleton, and only the value 1 puts the device on the
                            // white list.
                            ConfigManager configManager = ConfigManager.getInstance();
                            boolean swtich = (Integer.parseInt(intersectionKeys[1]) == 1);
                            configManager.setInWhiteList(swtich);
                        }
                    } catch (Throwable e) {
                        Logger.e(TAG, "parseSlamDeviceConfig exp", e);
                    }
                }
            }
        }
    }

    /**
     * 解析对焦模式
     */
    public static void parseFocusModeConfig(ARScanConfig config, DeviceConfig deviceConfig) {
        if (config != null && deviceConfig != null) {
            if (!TextUtils.isEmpty(deviceConfig.content)) {
                if (deviceConfig.content.contains("|")) {
                    String[] intersectionKeys = deviceConfig.content.split("\\|");
                    try {
                        if (intersectionKeys.length > 1) {
                            int keyValue = Integer.parseInt(intersectionKeys[1]);
                            config.setUseContinuousFocus(keyValue);
                        }
                    } catch (Throwable e) {
                        Logger.e(TAG, "parseFocusModeConfig exp", e);
                    }
                }
            }
        }
    }

    public boolean is3DAnimationSupported() {
        // The log line has no effect on the result, which depends on the switch alone.
        Logger.d(TAG, "current model is " + Build.MODEL + ", manufacture is " + Build.MANUFACTURER);
        return enable3DAnimation == 1;
    }

    public void set3DRenderingSwitch(int switcher) {
        enable3DAnimation = switcher;
    }

    public boolean isRecordingSupported() {
        return enableRecording == 1;
    }

    public void setRecordingSwitch(int switcher) {
        enableRecording = switcher;
    }


    public boolean isSensorEnabled() {
        // The value is read fresh from app config on each call, not cached. Any value other than
        // "false", in any letter case and including null, counts as enabled, because
        // equalsIgnoreCase(null) returns false.
        boolean result = !"false".equalsIgnoreCase(AlipayUtils.getConfig("AR_SENSOR_CONFIG"));

        return result;
    }

    public void setUseContinuousFocus(int useContinuousFocus) {
        this.useContinuousFocus = useContinuousFocus;
    }

    public boolean useContinuousFocus() {
        return useContinuousFocus == 1;
    }

    /**
     * 是否需要更新
     */
    public boolean isNeedUpdate() {
        // 半小时后需要更新
        return (lastUpdateTime <= 0)
                || (Math.abs(System.currentTimeMillis() - lastUpdateTime) > 30 * 60 * 1000);
    }

    /**
     * 更新上次更新时间
     */
    public void updateLastTime() {
        // This runs after parsing, so the next thirty-minute window starts from this refresh.
        // isNeedUpdate treats 0 as never refreshed and compares with Math.abs, so a clock moved
        // back by more than 1,800,000 ms also forces a reload.
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // DeviceConfigManager writes this text to its debug log after each refresh.
        final StringBuilder sb = new StringBuilder("ARScanConfig{");
        sb.append("enable3DAnimation=").append(enable3DAnimation);
        sb.append(", enableRecording=").append(enableRecording);
        sb.append(", lastUpdateTime=").append(lastUpdateTime);
        sb.append('}');
        return sb.toString();
    }
}
