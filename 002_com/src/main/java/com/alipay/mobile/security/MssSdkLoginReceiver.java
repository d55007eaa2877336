/*
 * Broadcast receiver that, for any intent it gets, logs and calls ShieldUtils.setProvider to
 * initialise the security SDK; the intent's contents are not read.
 */
package com.alipay.mobile.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class MssSdkLoginReceiver extends BroadcastReceiver{
	private final String TAG = "MssSdkLoginReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		LoggerFactory.getTraceLogger().info(TAG, "login succ init MssSdk");
    	try {
    		//初始化MssSdk
    		ShieldUtils.setProvider();
		} catch (Throwable e) {
		}
	}
}
