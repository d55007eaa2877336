/*
 * Second broadcast receiver with the same behaviour: each received intent goes unchanged to the
 * static MonitorContextImpl.onMonitorIntent, and the Context argument is ignored.
 */
package com.alipay.android.phone.mobilesdk.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MonitorStateReceiver extends BroadcastReceiver {
    final MonitorContextImpl monitorContext;

    MonitorStateReceiver(MonitorContextImpl monitorcontextimpl) {
        super();
        monitorContext = monitorcontextimpl;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MonitorContextImpl.onMonitorIntent(intent);
    }
}
