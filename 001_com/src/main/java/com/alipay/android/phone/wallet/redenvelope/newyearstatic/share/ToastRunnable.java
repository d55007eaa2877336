/*
 * Shows the stored message as a short toast on the stored activity. onFailed posts it through
 * runOnUiThread, so the toast is created on the UI thread.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;

/** 
* @ClassName: ToastRunnable 
*  
*/  
final class ToastRunnable implements Runnable
{
	final String message;

	final Activity activity;

	final SampleShareCallback callback;

	ToastRunnable(SampleShareCallback callback, Activity activity, String message)
	{
		this.callback = callback;
		this.activity = activity;
		this.message = message;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
