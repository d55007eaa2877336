/*
 * Receives broadcasts and refetches the onsite-pay config in the background when the app language
 * changes, so locale-dependent config can be reloaded.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class OSPLanguageChangeBroadcastReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		LoggerFactory.getTraceLogger().debug("OSPLanguage" , "on receive " + intent.getAction());
		// Other actions are only logged; TextUtils.equals also copes with a null action.
		if (TextUtils.equals("com.alipay.mobile.language.CHANGE", intent.getAction())) {
			LoggerFactory.getTraceLogger().debug("OSPLanguage" , "get language change broad cast");
			ConfigUtilBiz.ftechConfigAtBackground(null);
		}
	} 
}
