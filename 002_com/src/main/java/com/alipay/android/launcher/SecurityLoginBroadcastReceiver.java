/*
 * Login listener that records the login on the shared StartupRuler and re-checks whether portal
 * startup may begin.
 */
package com.alipay.android.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

class SecurityLoginBroadcastReceiver extends BroadcastReceiver {
    final StartupRuler ruler;

    SecurityLoginBroadcastReceiver(StartupRuler startupRuler) {
        ruler = startupRuler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ruler.mIsLogin = true;

        // Unregisters itself on the first login, so later login broadcasts don't run this path
        // again.
        ruler.mLocalBroadcastManager.unregisterReceiver(this);
        LoggerFactory.getTraceLogger().info(StartupRuler.TAG, "onReceive() action=" + intent.getAction() + "\n" +
                "StartupRuler.unregisterReceiver(new SecurityLoginBroadcastReceiver) = > mIsLogin=true");

        // Startup only proceeds if focus already arrived; otherwise ruleOnWindowFocusChanged
        // completes the pair later.
        StartupRuler.handleStartup(ruler.mIsLogin, ruler.mIsFocus);
    }
}
