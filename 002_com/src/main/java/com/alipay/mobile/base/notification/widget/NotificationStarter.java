/*
 * Receives broadcasts and hands the intent's action to a NotificationLoginTask run on a new
 * thread, so onReceive returns without waiting for that work.
 */
package com.alipay.mobile.base.notification.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationStarter extends BroadcastReceiver {
    public static final String SECURITY_LOGIN = "com.alipay.security.login";
    public static final String SECURITY_LOGOUT = "com.alipay.security.logout";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        new Thread(new NotificationLoginTask(this, context, action)).start();
    }
}
