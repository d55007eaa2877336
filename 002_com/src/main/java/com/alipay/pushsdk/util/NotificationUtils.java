package com.alipay.pushsdk.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.pushsdk.push.PushSettingInfo;

/**
 * The notification states the push service tells the server: 1 on, 0 off.
 */
public class NotificationUtils {

    private static Context context() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /** Whether the system lets this app show notifications. */
    public static int getNotificationStatus() {
        return NotificationManagerCompat.from(context()).areNotificationsEnabled() ? 1 : 0;
    }

    /** The app's own notify switch, as the app last sent it. */
    public static int getPushSwitch() {
        return new PushSettingInfo(context()).isNotifyEnabled() ? 1 : 0;
    }
}
