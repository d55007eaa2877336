package com.alipay.mobile.security.bio.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness on the 0..255 scale: read from the system setting, set on the activity's
 * window only (the system setting is left alone).
 */
public class ScreenUtil {

    /**
     * The system brightness; 255 when it cannot be read.
     */
    public static int getScreenBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            BioLog.w("read screen brightness failed: " + e);
            return 255;
        }
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        if (activity == null) {
            return;
        }
        int value = Math.max(0, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value / 255.0f;
        activity.getWindow().setAttributes(lp);
    }
}
