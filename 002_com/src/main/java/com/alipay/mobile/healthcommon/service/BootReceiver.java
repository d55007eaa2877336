/*
 * Records the wall-clock time at which a boot broadcast arrives, under the key bootTime in the
 * multi-process NewPedoMeter preferences.
 */
package com.alipay.mobile.healthcommon.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    public BootReceiver() {
    }
    public void onReceive(Context context, Intent intent) {
        try {
            long bootTime = System.currentTimeMillis();

            if(null != context) {
                // Other processes reading this file can see the new value.
                android.content.SharedPreferences.Editor editor = context.getSharedPreferences("NewPedoMeter", Context.MODE_MULTI_PROCESS).edit();

                editor.putLong("bootTime", bootTime);
                // apply queues the write asynchronously, so the receiver returns without waiting
                // for it to reach disk.
                editor.apply();
            }
        } catch(Throwable localThrowable) {
            // Failures are dropped with no log, so a missing bootTime leaves no trace.
            ;
        }
    }
}
