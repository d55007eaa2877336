/*
 * Reads the system brightness mode, and reads or overrides the brightness of one activity window
 * through its layout parameters, which leaves the system setting unchanged. The window methods
 * need an Activity context; any other context is logged and ignored.
 */
package com.alipay.mobile.alipassapp.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BrightnessUtil {

    private static final String TAG = BrightnessUtil.class.getSimpleName();

    public BrightnessUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * It will return 0 if it is manual mode and 1 if it is adjust brightness
     * automatically base on current light.
     * 
     * @param context
     */
    public static int getBrightnessMode(Context context) {
        // Stays 0, the manual mode value, when the setting is not found.
        int brightnessMode = 0;
        try {
            brightnessMode = Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (SettingNotFoundException snfe) {
        }
        return brightnessMode;
    }

    public static void setBrightness(Context context, float brightness) {
        try {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Android reads this as a fraction from 0 to 1; a negative value removes the override.
            layoutParams.screenBrightness = brightness;
            // The change applies only once the attributes are set back on the window.
            window.setAttributes(layoutParams);
        } catch (ClassCastException e) {
            LoggerFactory.getTraceLogger().error(TAG, "Current context is not an activity");
        }
    }

    public static float getBrightness(Context context) {
        // Returned when the context is not an Activity, so 0.0f can also mean a failed cast. A
        // window with no override reports -1.
        float brightness = 0.0f;
        try {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            brightness = layoutParams.screenBrightness;
        } catch (ClassCastException e) {
            LoggerFactory.getTraceLogger().error(TAG, "Current context is not an activity");
        }
        return brightness;
    }
}
