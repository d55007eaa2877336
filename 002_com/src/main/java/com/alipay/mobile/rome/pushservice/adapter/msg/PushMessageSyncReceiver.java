/*
 * Relays the SYNC_PUSH_MESSAGE broadcast to the app's own RecvMsgIntentService. onReceive filters
 * by action, and startSyncMessage builds an explicit service intent carrying the broadcast's
 * extras and starts it.
 */
package com.alipay.mobile.rome.pushservice.adapter.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 消息同步广播接受者
 * 
 *
 */
public class PushMessageSyncReceiver extends BroadcastReceiver{
    private static final String tag = PushMessageSyncReceiver.class.getSimpleName();

    public PushMessageSyncReceiver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 只处理同步推送消息事件
        String toPerformAction = intent.getAction();
        // Comparing from the constant side means a broadcast with no action is ignored instead of
        // throwing.
        if ("com.eg.android.AlipayGphone.push.action.SYNC_PUSH_MESSAGE".equals(toPerformAction)) {
            startSyncMessage(context, intent);
        }
    }
	
	/** 
	 * @Title: startSyncMessage  
	 * @Description: 启动业务服务,
     * @param intent
	 */
	private void startSyncMessage(Context context, Intent intent) {
		try {
	        final String RECV_INTENT_SERVICE_CLASSNAME = "com.alipay.mobile.rome.pushservice.integration.RecvMsgIntentService";

	        // The service action is prefixed with the running package name, e.g. package a.b gives
	        // a.b.push.action.SYNC_PUSH_MESSAGE.
	        String CUSTOM_SERVICE_INTENT_ACTION = context.getPackageName() + ".push.action.SYNC_PUSH_MESSAGE";
	        Intent startIntent = new Intent();
	        startIntent.setAction(CUSTOM_SERVICE_INTENT_ACTION);
	        startIntent.addCategory(context.getPackageName());
	        startIntent.setPackage(context.getPackageName());
	        // Package plus class name make the intent explicit, so only this app's
	        // RecvMsgIntentService receives it.
	        startIntent.setClassName(context.getPackageName(), RECV_INTENT_SERVICE_CLASSNAME);
	        if (LogUtil.canLog(Log.INFO)) {
                LogUtil.LogOut(Log.INFO, tag, "startSyncMessage() getAction:" + startIntent.getAction());
	        }
	        // The service gets the same extras the broadcast carried.
	        startIntent.putExtras(intent);
	        context.startService(startIntent);
		} catch (Throwable e) {
            // Any failure building or starting the service is logged and swallowed, so onReceive
            // does not throw from this path.
            LogUtil.e("PushMessageSyncReceiver start service exception");
            LogUtil.printErr(e);
        }
		
	}

}
