/*
 * Runs a security check off the main thread: doInBackground asks the ServiceBridge singleton to
 * send ACTION_SEC_CHECK, with the stored activity as context and no extra data.
 */
package com.eg.android.AlipayGphone;

import android.os.AsyncTask;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;

final class SecCheckTask extends AsyncTask
{
	final FastStartActivity activity;
	
	SecCheckTask(FastStartActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... paramsArray)
	{
		ServiceBridge.getInstance().sendAction(this.activity, "ACTION_SEC_CHECK", null);
		return null;
	}
}
