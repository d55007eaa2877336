/*
 * Receiver registered by KbBaseListActivity that turns local pass broadcasts into list updates.
 * Broadcasts that carry a passId go to dispatchAction, while the refresh and exclusive-read
 * actions need no id and are handled here.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Receiver for quan window
 *
 */
final class KbListActivityReceiver extends BroadcastReceiver {

    final KbBaseListActivity activity;
    
    KbListActivityReceiver(KbBaseListActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Nothing happens for a null intent or when there is no view delegate.
        if (intent != null && activity.viewDelegate != null) {
            // 页面刷新接收到广播的action，dispatchAction进行action分发
            LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "onReceive action:" + intent.getAction());
            // A missing extras bundle or a null passId skips dispatchAction, but the two id-free
            // actions below are still checked.
            if (intent.getExtras() != null && intent.getExtras().getString("passId") != null) {
                String passId = intent.getExtras().getString("passId");
                String presentSupport = intent.getExtras().getString("presentSupport");
                LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "onReceive passId:" + passId);

                activity.dispatchAction(intent, passId, presentSupport);
            }

            // Starts a pull-style refresh: silent loading, no cache.
            if (intent.getAction().equals("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH")) {
                // 刷新接口
                activity.onRefresh();
            } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ")) {
                // 刷新接口
            	activity.getViewDelegate().markExclusiveRead();
            }
        }
    }
    
}
