/*
 * One-shot receiver for the local login broadcast, registered by DoAuthCallback on authenticate
 * code 205. A broadcast that is not an account switch, arriving while the last terminal code is
 * still 205, makes it call the service's cancel(), which runs UpdateFingerprintTask. Each receipt
 * then unregisters the receiver.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoginSuccessReceiver extends BroadcastReceiver {
    final FingerPrintServiceImpl owner;

    LoginSuccessReceiver(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        boolean booleanExtra = intent.getBooleanExtra("switchaccount", false);
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "LoginSuccessReceiver onReceive, isSwitchAccount=" + booleanExtra);
        if (!booleanExtra && this.owner.state.callback == 205) {
            this.owner.cancel();
        }
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "unregisterLoginSuccessReceiver");
        LocalBroadcastManager.getInstance(this.owner.appContext).unregisterReceiver(this.owner.loginSuccessReceiver);
    }
}
