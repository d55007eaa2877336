/*
 * Sends the two UI signals of a bracelet authentication: startFPActivity asks for a tip dialog
 * through a system broadcast limited to this app's package, and closeFPActivity reports
 * STATUS_FINISH through the app's LocalBroadcastManager, so each receiver must register with the
 * matching channel.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.ui;

import android.content.Context;
import android.content.Intent;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message.BraceletMessage;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.BraceletAdapter;
import com.alipay.security.mobile.util.LocalBroadcastManager;

public class UIUtil {

    public static String TAG = UIUtil.class.getSimpleName();
    
    /**
     * 不显示手敲提示框
     */
    public static final int PASSWORDLESS_TIP_NOT = 0;
    
    /**
     * 显示手敲提示框
     */
    public static final int PASSWORDLESS_TIP_KNOCK = 1;

    /**
     * 通知显示提示框的Action
     */
    public static final String ACTION_WEARABLE_SHOW_TIP_DIALOG = "com.alipay.security.wearable.broadcast.SHOW_TIP_DIALOG";

    /**
     * 提示框类型的消息键
     */
    public static final String EXTRA_DIALOG_TYPE = "com.alipay.security.wearable.broadcast.extra.DIALOG_TYPE";
    
    
    /**
     * 发送Intent去弹窗
     * @param context
     */
    public static void startFPActivity(Context context, int title, int titleBarMessage) {
        // No dialog is requested once BraceletAdapter has no authentication running, so a late
        // call after finishAuth does nothing; title carries the dialog type, and
        // PASSWORDLESS_TIP_NOT means none.
        if (!BraceletAdapter.getInstance(context).isAuthing() || title == PASSWORDLESS_TIP_NOT) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_WEARABLE_SHOW_TIP_DIALOG);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DIALOG_TYPE, title);
        context.getApplicationContext().sendBroadcast(intent);
    }
    
	/**
	 * Called from BraceletAdapter.finishAuth; uses the same action and extra key that BraceletAuth
	 * uses for status updates, so status listeners see the finish as one more state.
	 */
	public static void closeFPActivity(Context context) {
		Intent intent = new Intent();
		intent.setAction(BraceletMessage.ACTION_BRACELET_STATUS_CHANGED);
		intent.putExtra(BraceletMessage.EXTRA_BRACELET_STATUS, BraceletMessage.StatusCode.STATUS_FINISH);
		LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
	}

}
