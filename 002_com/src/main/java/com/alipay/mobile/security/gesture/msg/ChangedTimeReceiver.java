package com.alipay.mobile.security.gesture.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * After the security init broadcast, listens for changes of the system date and time, so that the
 * time-based gesture strategy is run again (see TimeChangeReceiver). The listener is registered
 * once, with the application context.
 */
public class ChangedTimeReceiver extends BroadcastReceiver {
    private BroadcastReceiver timeChangeReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.alipay.security.init".equals(intent.getAction()) && timeChangeReceiver == null) {
            LoggerFactory.getTraceLogger().debug("ChangedTimeService", "register date and time change receiver");
            timeChangeReceiver = new TimeChangeReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            context.getApplicationContext().registerReceiver(timeChangeReceiver, intentFilter);
        }
    }
}
