/*
 * Sends the two UI signals of a bracelet authentication: a local broadcast that marks the flow
 * finished, and an app-only broadcast asking for a tip dialog of a given type while an
 * authentication is running.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.ui;

import android.content.Context;
import android.content.Intent;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message.BraceletMessage;
import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.BraceletAdapter;
import com.alipay.security.mobile.util.LocalBroadcastManager;

public class UIUtil {

    public static String TAG = UIUtil.class.getSimpleName();
    public static final String ACTION_WEARABLE_SHOW_TIP_DIALOG = "com.alipay.security.wearable.broadcast.SHOW_TIP_DIALOG";
    public static final String EXTRA_DIALOG_TYPE = "com.alipay.security.wearable.broadcast.extra.DIALOG_TYPE";
    public static int PASSWORDLESS_TIP_NOT = 0;
    public static final int PASSWORDLESS_TIP_KNOCK = 1;

    
    /**
     * Uses LocalBroadcastManager on the application context, so the STATUS_FINISH notice reaches
     * only in-process receivers of ACTION_BRACELET_STATUS_CHANGED.
     */
    public static void closeFPActivity(Context ctx) {

        Intent intent = new Intent();
        intent.setAction(BraceletMessage.ACTION_BRACELET_STATUS_CHANGED);
        intent.putExtra(BraceletMessage.EXTRA_BRACELET_STATUS, BraceletMessage.StatusCode.STATUS_FINISH);
        LocalBroadcastManager.getInstance(ctx.getApplicationContext()).sendBroadcast(intent);
        
        
    }  
    

    /**
     * Returns without broadcasting unless BraceletAdapter reports an authentication in progress,
     * and also for type 0, the value of PASSWORDLESS_TIP_NOT.
     */
    public static void startFPActivity(Context context, int type, int focusExport) {
        if (!BraceletAdapter.getInstance(context).isAuthing()) {
            return;
        }

        if (type == 0) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(ACTION_WEARABLE_SHOW_TIP_DIALOG);
        // Setting the package limits delivery of this global broadcast to this app's own
        // receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DIALOG_TYPE, type);
        
        context.getApplicationContext().sendBroadcast(intent);
    }
}
