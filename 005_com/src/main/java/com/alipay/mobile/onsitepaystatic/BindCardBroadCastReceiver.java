/*
 * Listens for the add-bank-card broadcast. When its result extra reads success, in any letter
 * case, it starts a background refetch of pay channels through ConfigUtilBiz; for any other action
 * it only writes a log line.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 广播接受器，接受应用的广播消息
 */
public class BindCardBroadCastReceiver extends BroadcastReceiver {

    /**
     * 广播名
     */
    public static final String BROADCAST_NAME = "EVENT_ADD_BANK_CARD";

    private static String TAG = BindCardBroadCastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        LoggerFactory.getTraceLogger().debug(TAG, "收到了应用的广播类型： " + action);

        // TextUtils.equals accepts a null action, which just fails the match.
        if (TextUtils.equals(action, BROADCAST_NAME)) {
            // 绑卡success
            String result = intent == null ? null : intent.getStringExtra("result");
            LoggerFactory.getTraceLogger().debug(TAG, "get bind card result " + result);
            // With the literal first, a missing extra gives false instead of throwing; "SUCCESS"
            // matches as well.
            if ("success".equalsIgnoreCase(result)) {
                // 重新去拉取paychannel
                ConfigUtilBiz.fetchPayChannlesAtBackground(null);
            }

        }
    }

}
