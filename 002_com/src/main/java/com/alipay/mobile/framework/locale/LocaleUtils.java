package com.alipay.mobile.framework.locale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Helpers for settings that change how every screen is drawn (language, font size).
 */
public class LocaleUtils {

    /**
     * Restarts the app from its launcher screen so the home screen and every later screen are drawn
     * with the new setting, then closes the calling screen. sourceAppId names the app that asked
     * for the refresh; params, when given, go to the launcher screen as extras.
     */
    public static void refreshHomeActivity(Activity activity, String sourceAppId, Bundle params) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // Without a launcher entry the calling screen is recreated instead.
        if (intent == null) {
            activity.recreate();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (params != null) {
            intent.putExtras(params);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
