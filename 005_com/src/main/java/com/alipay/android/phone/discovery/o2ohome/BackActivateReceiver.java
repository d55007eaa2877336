/*
 * Records whether the framework's user-leave-hint broadcast arrived while registered through
 * LocalBroadcastManager. The flag stays true until a caller resets it with setFromBackFlag, so
 * callers read it and clear it themselves.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class BackActivateReceiver extends BroadcastReceiver {

    private static final String FRAMEWORK_ACTIVITY_USERLEAVEHINT = "com.alipay.mobile.framework.USERLEAVEHINT";
    private boolean                                      isFromBack   = false;

    // 处理收到userleavehint的事件
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with no action or any other action leave the flag unchanged; only a matching
        // action sets it.
        if (intent == null)
            return;
        String action = intent.getAction();
        if (TextUtils.equals(action, FRAMEWORK_ACTIVITY_USERLEAVEHINT)) {
            isFromBack = true;
        }
    }

    public boolean getFromBackFlag() {
        return isFromBack;
    }

    /**
     * Registers with the local broadcast manager, so only in-process broadcasts are received. Pair
     * each registration with unregisterBroadcast on the same receiver.
     */
    public void registerBroadcast(Context context) {
        IntentFilter filter = new IntentFilter(FRAMEWORK_ACTIVITY_USERLEAVEHINT);
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    public void setFromBackFlag(boolean isFromBack) {
        this.isFromBack = isFromBack;
    }

    public void unregisterBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

}
