/*
 * Closes the activity when one of the two auto-close actions that onCreate registers on the local
 * broadcast manager arrives. It closes only when a detect parameter exists and its auto-close flag
 * is off.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.security.bio.utils.BioLog;

public class SimpleFaceDetectActivity$SampleBroadCastReceiver extends BroadcastReceiver
{
	final SimpleFaceDetectActivity outer;

	public SimpleFaceDetectActivity$SampleBroadCastReceiver(SimpleFaceDetectActivity outer)
	{
		this.outer = outer;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		BioLog.i("rev close action" + action);
		if (outer.mDetectParameter != null && !outer.mDetectParameter.isAutoClose())
		{
			outer.finish();
		}
	}
}
