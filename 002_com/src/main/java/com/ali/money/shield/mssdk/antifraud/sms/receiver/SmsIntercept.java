/*
 * Registers a broadcast receiver whose onReceive body is empty, so every delivered intent is
 * dropped.
 */
package com.ali.money.shield.mssdk.antifraud.sms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsIntercept extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
