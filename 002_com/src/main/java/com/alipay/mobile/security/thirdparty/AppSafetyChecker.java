/*
 * A broadcast receiver whose onReceive ignores every intent, so a delivered broadcast triggers no
 * action.
 */
package com.alipay.mobile.security.thirdparty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppSafetyChecker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
