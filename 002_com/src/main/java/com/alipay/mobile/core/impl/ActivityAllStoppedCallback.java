/*
 * Announces to listeners inside this process that the app went to the background, by sending a
 * local all-stopped broadcast each time onBackground runs.
 */
package com.alipay.mobile.core.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.quinox.utils.TraceLogger;

public class ActivityAllStoppedCallback {

    private Context context;

    public ActivityAllStoppedCallback(Context context) {
        this.context = context;
    }

    public void onBackground() {
        try {
            // Any failure in getting the local broadcast manager or in sending is logged as a
            // warning and swallowed, so the caller never sees it.
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED"));
        } catch (Throwable th) {
            TraceLogger.w("ActivityAllStoppedCallback", th);
        }
    }

}
