/*
 * Listens for app broadcasts and, when a bank-card binding reports success, starts a background
 * refresh of pay channels through ConfigUtilBiz. Every received action is logged first.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BindCardBroadCastReceiver extends BroadcastReceiver {
    private static String logTag = BindCardBroadCastReceiver.class.getSimpleName();
    public BindCardBroadCastReceiver() {
    }


    @Override
	public void onReceive( Context context, Intent intent ) {
    	String action = intent.getAction();
        LoggerFactory.getTraceLogger().debug(logTag, "收到了应用的广播类型： " + action);
    	if(TextUtils.equals(action, "EVENT_ADD_BANK_CARD")){
            String result = (null == intent )?null:intent.getStringExtra("result");
            LoggerFactory.getTraceLogger().debug(logTag, "get bind card result " + result);
            // Calling equalsIgnoreCase on the literal means a missing result extra (null) counts
            // as not successful, while case variants such as SUCCESS still match.
            if("success".equalsIgnoreCase(result)) {
                ConfigUtilBiz.fetchPayChannlesAtBackground(null);
            }
    	}

    }
}
