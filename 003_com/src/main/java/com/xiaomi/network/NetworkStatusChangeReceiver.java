/*
 * When a connectivity broadcast arrives and the device reports a connection, starts
 * HostRefreshService so the fallback hosts refresh after connectivity returns.
 */
package com.xiaomi.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.channel.commonutils.network.NetworkHelper;

@SuppressWarnings({"rawtypes","unchecked"})
public class NetworkStatusChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkHelper.isConnected(context)) {
            context.startService(new Intent(context, HostRefreshService.class));
        }
    }
}
