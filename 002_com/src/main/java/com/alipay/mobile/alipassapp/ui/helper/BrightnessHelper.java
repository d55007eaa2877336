/*
 * Raises and restores the screen brightness of an Activity or Dialog window, and reads switches
 * from the remote config service. applyCardBrightness lifts a window to at least 0.85, and
 * showCodeIfMatched does so only for code strings containing code or CODE. restoreBrightness sets
 * the window back to the system brightness, which it reads only when given an Activity. Static
 * fields shared by all callers hold the last system brightness, a floor for it and two config
 * flags. loadCloudConfig fills those once, on the first isSkipCardBrightness or isDisableMultiApp
 * call that finds the config service.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;

/**
 * 用于调整卡屏窗口亮度
 */

public class BrightnessHelper {

    private static TagLogger log = TagLogger.forClass(BrightnessHelper.class);

    //机器的最小系统亮度
    private static float minBrightness = 0.4f;
    //机器当前的系统亮度
    private static float currentBrightness = 0.4f;
    // 云配置是否加载完毕
    private static boolean configLoaded = false;
    // 是否跳过卡片亮度设置
    private static boolean skipCardBrightness = false;
    // 是否wallet关闭子应用
    private static boolean disableMultiApp = false;

    /**
     * 确保窗口达到卡片所需的亮度
     */
    public static void applyCardBrightness(Object target) {
        // A target that is neither an Activity nor a Dialog has no window, so the call does
        // nothing beyond the error log in getWindowOf.
        Window window = getWindowOf(target);
        if (window == null) return;
        WindowManager.LayoutParams attributes = window.getAttributes();
        float target_card_brightness = 0.85f;
        // The negated test also catches -1, the value meaning the window follows the system
        // setting. -1 is raised to 0.85, while 0.9 is left alone, so brightness is never lowered
        // here.
        if (!(attributes.screenBrightness >= target_card_brightness)) {
            float oldBrightness = attributes.screenBrightness;
            attributes.screenBrightness = target_card_brightness;
            log.debug(String.format("Update brightness from %s to %s. target = %s", oldBrightness, attributes.screenBrightness, target));
            // Changing the LayoutParams has no effect until they are set back on the window.
            window.setAttributes(attributes);
        }
    }

    /**
     * 如果是条码则提高亮度
     */
    public static void showCodeIfMatched(String code, Context target) {
        //检查code信息，如果是条码则设置亮度
        if (!TextUtils.isEmpty(code) && (code.contains("code") || code.contains("CODE")))
            applyCardBrightness(target);
    }

    /**
     * 是否跳过卡片亮度设置
     */
    public static boolean isSkipCardBrightness() {
        loadCloudConfig();
        return skipCardBrightness;
    }

    /**
     * 恢复亮度，公有接口
     */
    public static void restoreBrightness(Object target) {
        //在安卓系统窗口亮度的设定中
        //-1 代表系统随光线的亮度， Rom一般为一定值
        //0-1 代表调节的亮度，0为最低，但是有一定的视觉可见，1为最亮
        if (target instanceof Activity) {
            Activity currentActivity = (Activity) target;
            //获取当前系统亮度
            try {
                // SCREEN_BRIGHTNESS runs from 0 to 255 and is mapped to 0..1 in steps of 0.01. For
                // 128: 128/255*100 = 50.2, rounded to 50, times 0.01 gives 0.5. A reading of 51
                // gives 0.2, which is then lifted to the floor.
                currentBrightness = (float) Math.round(Settings.System.getInt(currentActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0F * 100) * 0.01f;
                // The floor is the default 0.4 unless loadCloudConfig has already run through one
                // of the getters, because this method never loads config itself.
                if (currentBrightness < minBrightness) {
                    log.debug("Too dark, update from  " + currentBrightness + " to " + minBrightness);
                    currentBrightness = minBrightness;
                }
                log.debug("Update system brightness to : " + currentBrightness);
            } catch (Settings.SettingNotFoundException e) {
                // If the setting is missing, currentBrightness keeps its previous value.
                e.printStackTrace();
            }
        }
        // A Dialog target takes no system reading. It gets the value cached by the last Activity
        // call, or 0.4 if there was none.
        Window window = getWindowOf(target);
        if (window == null) return;
        WindowManager.LayoutParams attributes = window.getAttributes();
        log.debug(String.format("Reset brightness from %s to %s. target = %s", attributes.screenBrightness, currentBrightness, target));
        attributes.screenBrightness = currentBrightness;
        window.setAttributes(attributes);
    }

    /**
     * 是否禁用子应用框架
     */
    public static boolean isDisableMultiApp() {
        loadCloudConfig();
        return disableMultiApp;
    }

    /**
     * 获取窗口
     */
    private static Window getWindowOf(Object target) {
        Window window = null;
        if (target instanceof Activity) {
            window = ((Activity) target).getWindow();
        } else if (target instanceof Dialog) {
            window = ((Dialog) target).getWindow();
        } else {
            log.error("Can`t get window from " + target);
        }
        return window;
    }

    private static class CloudConfigKey {
        // 是否禁用子应用框架
        private final static String DISABLE_MULTI_APP_KEY = "Alipass_disable_multi_app";
        // 跳过卡片亮度设置
        private final static String SKIP_CARD_BRIGHTNESS_KEY ="Alipass_skip_card_brightness";
        // 最小卡片亮度
        private final static String MIN_CARD_BRIGHTNESS_KEY = "Alipass_min_card_brightness";
    }

    /**
     * 加载云配置
     */
    private static void loadCloudConfig() {
        // configLoaded becomes true only when the service is found. If the service is missing, the
        // fields keep their current values and the next getter call tries again.
        if (!configLoaded) {
            log.debug("Parsing cloud config.");
            ConfigService configService = (ConfigService) MicroServiceUtil.getMicroService(ConfigService.class);
            if (configService != null) {
                // 解析获取云配置内容
                String disableConfig = configService.getConfig(CloudConfigKey.DISABLE_MULTI_APP_KEY);
                // TextUtils.equals accepts null, so a missing key reads as false. Only the exact
                // string true turns a flag on.
                disableMultiApp = TextUtils.equals(disableConfig, "true");
                log.debug("isDisableMultiApp = " + disableMultiApp);

                String skipBrightnessConfig = configService.getConfig(CloudConfigKey.SKIP_CARD_BRIGHTNESS_KEY);
                skipCardBrightness = TextUtils.equals(skipBrightnessConfig, "true");
                log.debug("isSkipCardBrightness = " + skipCardBrightness);

                String minBrightnessConfig = configService.getConfig(CloudConfigKey.MIN_CARD_BRIGHTNESS_KEY);
                if (!TextUtils.isEmpty(minBrightnessConfig)) {
                    try {
                        // A value that does not parse as a float is logged, and the previous floor
                        // stays.
                        minBrightness = Float.valueOf(minBrightnessConfig);
                        log.debug("minBrightness = " + minBrightness);
                    } catch (Exception e) {
                        log.debug("Exception when parse minBrightness. " + e.getMessage());
                    }
                }

                configLoaded = true;
            } else {
                log.warn("Get configService failed!");
            }
            log.debug("Finish parse cloud config.");
        }
    }
}
