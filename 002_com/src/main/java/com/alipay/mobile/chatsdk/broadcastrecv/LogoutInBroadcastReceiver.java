/*
 * Forwards three account broadcasts (security logout, start login and login) to
 * BroadcastHandlerService by starting it with an intent whose action is the same string that
 * arrived; any other action is ignored.
 */
package com.alipay.mobile.chatsdk.broadcastrecv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicplatform.common.receiver.BroadcastHandlerService;

public class LogoutInBroadcastReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "chatsdk_"+LogoutInBroadcastReceiver.class.getSimpleName(); 
	
	/**
	 * Builds an explicit intent for BroadcastHandlerService that carries the given action; an
	 * exception from startService is logged and swallowed, so onReceive does not throw.
	 */
	private void startIntentService(Context context, String action) {
		LogCatUtil.debug(LOG_TAG, "startIntentService()");
		try {
            Intent mIntent = new Intent(context, BroadcastHandlerService.class);
            mIntent.setAction(action);
            context.startService(mIntent);
    	} catch (Exception e) {
    		LogCatUtil.error(LOG_TAG, "startIntentService() failure, :"+e);
    	}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogCatUtil.debug(LOG_TAG, "onReceive: [ LogoutInBroadcastReceiver ]"
				+ " [ action="+intent.getAction()+" ]");
		// Each comparison puts the constant first, so a null action falls through every branch
		// without a NullPointerException.
		if ("com.alipay.security.logout".equals(intent.getAction())) {
			LogCatUtil.debug(LOG_TAG, "onReceive: [ SECURITY_LOGOUT ] ");
			startIntentService(context, "com.alipay.security.logout"); 
		} else if ("com.alipay.security.startlogin".equals(intent.getAction())) {
			LogCatUtil.debug(LOG_TAG, "onReceive: [ SECURITY_START_LOGIN ] ");
			startIntentService(context, "com.alipay.security.startlogin"); 
		} else if ("com.alipay.security.login".equals(intent.getAction())) {
			LogCatUtil.debug(LOG_TAG, "onReceive: [SECURITY_LOGIN] ");
			startIntentService(context, "com.alipay.security.login"); 
		}
	}

}
