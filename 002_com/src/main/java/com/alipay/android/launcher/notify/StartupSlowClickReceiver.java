package com.alipay.android.launcher.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.launcher.guide.GuideAliveLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Receives the click on the slow-startup notification that LocalNotificationHelper posts: brings
 * the app to the front and starts the permission guide.
 */
public class StartupSlowClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isVoice = intent.getBooleanExtra("isVoice", false);
        String ignoreAppIds = intent.getStringExtra("ignoreAppIds");
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
            boolean started = LocalNotificationHelper.startPermissionGuide();

            // ---------------埋点---------------
            new GuideAliveLogger(LocalNotificationHelper.TAG + "Click")
                    .addParam("isVoice", isVoice)
                    .addParam("ignoreAppIds", ignoreAppIds)
                    .addParam("guideStarted", started)
                    .commit();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(LocalNotificationHelper.TAG, e);
        }
    }
}
