/*
 * For a broadcast carrying one fixed storage-permission action, runs UtDidRefresher on a new
 * thread so the work stays off the receiver callback; all other intents are ignored.
 */
package com.alipay.pushsdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收外部传来的存储权限确认广播
 */
public class PermissionConfirmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.eg.android.AlipayGphone.permission.storage.ACTION".equals(intent.getAction())) {
            new Thread(new UtDidRefresher(this, context)).start();
        }
    }
}
