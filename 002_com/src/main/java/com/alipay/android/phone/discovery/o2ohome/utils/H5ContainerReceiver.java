/*
 * Records in needRefreshTag whether an exclusive-refresh notification has arrived on the local
 * broadcast bus since the owner last cleared it. The receiver only ever sets the tag. The owner
 * polls getNeedRefreshTag, calls setNeedToRefresh(false) after refreshing, and pairs
 * registerBroadcast with unregisterBroadcast.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class H5ContainerReceiver extends BroadcastReceiver {
    private boolean needRefreshTag = false;

    public boolean getNeedRefreshTag() {
        return this.needRefreshTag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals treats a null action as unequal, so an intent without an action is
        // ignored.
        if (intent != null && TextUtils.equals(intent.getAction(), "NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH")) {
            this.needRefreshTag = true;
        }
    }

    public void registerBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH"));
    }

    public void setNeedToRefresh(boolean needRefresh) {
        this.needRefreshTag = needRefresh;
    }

    public void unregisterBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
