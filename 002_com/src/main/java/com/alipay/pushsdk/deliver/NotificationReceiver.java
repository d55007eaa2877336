package com.alipay.pushsdk.deliver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Takes the push messages that the push service broadcasts to be shown
 * (".push.action.SHOW_NOTIFICATION") and hands each to the main process's message service as
 * ".push.action.MESSAGE_RECEIVED". registered is set once the system has made the receiver, which
 * tells that push is active.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static volatile boolean registered = false;

    public NotificationReceiver() {
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null
                || !intent.getAction().endsWith(".push.action.SHOW_NOTIFICATION")) {
            return;
        }
        try {
            NotifierInfo info = intent.getParcelableExtra("notifierInfo");
            if (info == null) {
                LogUtil.e("NotificationReceiver notifierInfo is null");
                return;
            }
            Intent msgIntent = new Intent(context.getPackageName() + ".push.action.MESSAGE_RECEIVED");
            msgIntent.setClassName(context.getPackageName(),
                    "com.alipay.mobile.rome.pushservice.integration.RecvMsgIntentService");
            msgIntent.putExtra("push_msg_key", info.getMsgInfo() == null ? null : info.getMsgInfo().getMsgKey());
            msgIntent.putExtra("push_msg_data", info.getContent());
            context.startService(msgIntent);
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }
}
