/*
 * Reads the system brightness mode and reads or sets the brightness of an activity's window. The
 * window methods cast the context to Activity; any other context is logged as an error, and the
 * call either does nothing or returns 0.
 */
package com.alipay.mobile.alipassapp.logging;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BrightnessUtil {
    private static final String tag = BrightnessUtil.class.getSimpleName();

    /**
     * Returns 0 when the setting is missing, so a missing setting looks the same as a stored 0.
     */
    public static int getScreenBrightnessMode(Context context) {
        int i = 0;
        try {
            i = Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode");
        } catch (Settings.SettingNotFoundException e) {
        }
        return i;
    }

    /**
     * Changes only this window's brightness attribute, not the system setting; the new value must
     * be written back through setAttributes to take effect.
     */
    public static void setScreenBrightness(Context context, float f) {
        try {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = f;
            window.setAttributes(attributes);
        } catch (ClassCastException e) {
            LoggerFactory.getTraceLogger().error(tag, "Current context is not an activity");
        }
    }

    /**
     * This reads the window's override value, not the system brightness; on Android a negative
     * value means the window keeps the default brightness.
     */
    public static float getScreenBrightness(Context context) {
        float f = 0.0f;
        try {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            f = attributes.screenBrightness;
        } catch (ClassCastException e) {
            LoggerFactory.getTraceLogger().error(tag, "Current context is not an activity");
        }
        return f;
    }
}
