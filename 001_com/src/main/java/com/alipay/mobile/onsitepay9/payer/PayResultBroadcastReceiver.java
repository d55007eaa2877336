/*
 * Finishes the activity when a broadcast arrives whose boolean extra "result" is true. A missing
 * or false extra leaves the activity open.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PayResultBroadcastReceiver extends BroadcastReceiver {
	PayResultBroadcastReceiver(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onReceive(Context context, Intent intent) {
        // Any exception in this block is caught and dropped, for example getExtras() returning
        // null in the log line. The broadcast then has no effect.
        try {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, (new StringBuilder("get broadcast ! ")).append(intent.getExtras().toString()).toString());
            if (intent.getBooleanExtra("result", false))
                activity.finish();
        }
        catch(Exception exception) { }
    }

    private final PaySuccessActivity activity;
}
