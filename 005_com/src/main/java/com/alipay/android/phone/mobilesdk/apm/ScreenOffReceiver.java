/*
 * Stops performance monitoring when the screen turns off. The Choreographer processor (API 16 and
 * above) and the main-looper monitor are stopped directly, and then the agent's ANR and memory
 * watches. The Choreographer processor is not reset here, and this receiver does not restart
 * anything when the screen comes back on.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION;
import android.os.Looper;

import com.alipay.android.phone.mobilesdk.apm.smoothness.ChoreographerProcessor;
import com.alipay.android.phone.mobilesdk.apm.smoothness.LooperMonitor;
import android.os.Build.VERSION_CODES;

final class ScreenOffReceiver extends BroadcastReceiver {
    final APMAgentImpl agent;

    ScreenOffReceiver(APMAgentImpl agent) {
        this.agent = agent;
    }

    public final void onReceive(Context context, Intent intent) {
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            ChoreographerProcessor.getInstance(context).stop();
        }
        LooperMonitor.getInstance().stop(Looper.getMainLooper());
        this.agent.stopAnrWatch();
        this.agent.stopMemoryWatch();
    }
}
