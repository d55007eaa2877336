/*
 * For each broadcast received while StartupConstants.mStartupFlag is true, clears startup timing
 * through LaunchUtil.cancelStartupTimeCounting; the intent's action is not checked.
 */
package com.alipay.mobile.quinox.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (StartupConstants.mStartupFlag) {
            LaunchUtil.cancelStartupTimeCounting(context);
        }
    }
}
