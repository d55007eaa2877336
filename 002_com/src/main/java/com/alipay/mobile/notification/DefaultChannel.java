/*
 * Supplies the notification channel id. On Android O and later it creates the high-importance
 * "alipay_default" channel once; earlier versions get an empty string, since channels do not exist
 * there.
 */
package com.alipay.mobile.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class DefaultChannel {

    private volatile static boolean channelCreated = false;

    public static String getChannelId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "";
        }
        // Double-checked locking on the volatile flag means concurrent first callers create the
        // channel once. The flag is set only after creation succeeds, so a null
        // NotificationManager leads to another attempt on the next call, while the id is still
        // returned.
        if (!channelCreated) {
            synchronized (DefaultChannel.class) {
                if (!channelCreated) {

                    Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
                    NotificationChannel channel = new NotificationChannel("alipay_default", context
                            .getString(R.string.notification_default_channel_name), NotificationManager.IMPORTANCE_HIGH);

                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (nm != null) {
                        nm.createNotificationChannel(channel);
                        channelCreated = true;
                    } else {
                        LoggerFactory.getTraceLogger().warn("DefaultChannel",
                                "notification manager is null when createNotificationChannel!");
                    }
                }
            }
        }
        return "alipay_default";
    }
}
