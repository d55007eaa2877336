/*
 * Sets the shared MspPayApp.mNeedClearTask flag to true when a broadcast carries a true
 * "switchaccount" extra; nothing here ever sets it back to false.
 */
package com.alipay.mobile.phonecashier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.phonecashier.apps.MspPayApp;

public class AccountChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("switchaccount", false)) {
            MspPayApp.mNeedClearTask = true;
        }
    }
}
