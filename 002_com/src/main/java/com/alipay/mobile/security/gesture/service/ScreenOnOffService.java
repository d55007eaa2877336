package com.alipay.mobile.security.gesture.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.GestureService;

/**
 * Asks for the gesture when the screen goes off while the app is in front (see
 * ScreenOnOffReceiver). The receiver is registered while this service lives; the two services are
 * looked up again by the receiver on every broadcast.
 */
public class ScreenOnOffService extends ExternalService {
    GestureService gestureService;
    ConfigService configService;
    ActivityManager activityManager;
    private ScreenOnOffReceiver receiver;

    @Override
    protected void onCreate(Bundle params) {
        Context context = getMicroApplicationContext().getApplicationContext();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        receiver = new ScreenOnOffReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, intentFilter);
        LoggerFactory.getTraceLogger().debug("ScreenOnOffService", "register screen off receiver");
    }

    @Override
    protected void onDestroy(Bundle params) {
        if (receiver != null) {
            getMicroApplicationContext().getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
