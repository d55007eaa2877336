/*
 * Keeps a flag that turns true when a local broadcast with the framework's user-leave-hint action
 * arrives. Callers register and unregister it with LocalBroadcastManager, read the flag and reset
 * it themselves, since nothing in this class clears it.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class BackActivateReceiver extends BroadcastReceiver {
    private final static String FRAMEWORK_ACTIVITY_USERLEAVEHINT = "com.alipay.mobile.framework.USERLEAVEHINT";
    private boolean isFromBack = false;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The action check stops any other intent from setting the flag, and a null intent is
        // ignored.
        if (intent != null && TextUtils.equals(intent.getAction(), FRAMEWORK_ACTIVITY_USERLEAVEHINT)) {
            isFromBack = true;
        }
    }

    public void registerBroadcast(Context context) {
        IntentFilter filter = new IntentFilter(FRAMEWORK_ACTIVITY_USERLEAVEHINT);
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    public void unregisterBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    public boolean getFromBackFlag() {
        return isFromBack;
    }

    public void setFromBackFlag(boolean flag) {
        isFromBack = flag;
    }
}
