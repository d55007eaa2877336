/*
 * Handles local broadcasts sent on entering the mini-pay view by asking KcartEngine to prefetch
 * edge risk data, stamped with the current time in seconds.
 */
package com.alipay.android.phone.secauthenticator.kcart.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.secauthenticator.kcart.KcartEngine;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class EdgeBroadcastReceiver extends BroadcastReceiver {

    static final String TAG = "EdgeBroadcastReceiver";
    private static final String KENTERMINIPAYVIEWNOTIFICATION = "KEnterMiniPayViewNotification";

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerFactory.getTraceLogger().info(TAG, "EdgeBroadcastReceiver action" + intent.getAction());
        //进入小额支付页面时预取风险数据
        try {
            // Other actions are ignored, and any throwable from the prefetch is swallowed so it
            // does not propagate out of onReceive.
            if(KENTERMINIPAYVIEWNOTIFICATION.equals(intent.getAction())){
                // Integer division turns milliseconds into whole seconds, e.g. 1234567 ms becomes
                // 1234.
                long time = System.currentTimeMillis()/1000;
                KcartEngine.getInstance().getEdgeRiskDataPre(time);
            }
        } catch (Throwable t) {
            //just catch
        }
    }
}
