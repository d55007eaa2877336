/*
 * Listens for the local "com.alipay.lorrezo.mist.update" broadcast. When the callback reports the
 * tab visible, it posts a route refresh message at once. Otherwise it sets needUpdate so the
 * refresh can happen later. registerBroadcast and unregisterBroadcast work through
 * LocalBroadcastManager, so only in-process broadcasts are received.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILorrezoCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

public class O2OHomeRefreshReceiver extends BroadcastReceiver {

    /**
     * True when an update came while the tab was hidden or no callback was given. In this class it
     * is cleared only by a later broadcast that arrives while the tab is visible.
     */
    public boolean needUpdate = false;
    private ILorrezoCallback lorrezoCallback;

    public O2OHomeRefreshReceiver(ILorrezoCallback callback) {
        this.lorrezoCallback = callback;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "com.alipay.lorrezo.mist.update")) {
            // A null callback counts as not visible, so the update is deferred rather than posted.
            if (lorrezoCallback!= null && lorrezoCallback.isLorrezoTabVisible()) {
                needUpdate = false;

                RouteMsgPageNameData data = new RouteMsgPageNameData();
                RouteManager.getInstance().post(data);

            } else {
                needUpdate = true;
            }
        }
    }

    /**
     * 注册BroadcastReceiver
     */
    public void registerBroadcast(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.lorrezo.mist.update");

        // Registering twice with the same filter is not guarded here. Pair this with
        // unregisterBroadcast to stop delivery.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    /**
     * 解除注册BroadcastReceiver
     */
    public void unregisterBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

}
