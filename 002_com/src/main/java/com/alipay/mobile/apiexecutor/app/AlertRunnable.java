/*
 * Builds and shows an APNoticePopDialog from the arguments of an intercepted alert call, after
 * DialogPointcutAdvice posts it with runOnUiThread. Both buttons get listener objects that keep a
 * reference back to this runnable and read the caller's listeners from args only at click time.
 * Any exception while building or showing the dialog is logged and goes no further.
 */
package com.alipay.mobile.apiexecutor.app;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class AlertRunnable
    implements Runnable
{
	final Object[] args;
	final Activity activity;
	final String methodSignature;
	final DialogPointcutAdvice advice;

	AlertRunnable(DialogPointcutAdvice advice, String methodSignature, Object[] args, Activity activity)
	{
		this.advice = advice;
		this.methodSignature = methodSignature;
		this.args = args;
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void run()
	{
		try {
			APNoticePopDialog dialog = null;
			String signature1 =  "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)";
			String signature2 =  "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)";
			String signature3 =  "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)";
			String signature4 =  "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)";

			// args: title, message, positive text, positive listener, negative text, negative listener, then optional Boolean flags
			if (signature1.equals(methodSignature)|| signature2.equals(methodSignature)
					|| signature3.equals(methodSignature)|| signature4.equals(methodSignature)) {
				// A null seventh or eighth argument counts as false; for example
				// args[6]=Boolean.TRUE with args[7]=null gives a constructor flag of true but
				// setCancelable(false).
				boolean cancelableOnTouchOutside = (args[6] != null)?(Boolean)args[6]:false;
				dialog = new APNoticePopDialog(activity,(String)args[0],(String)args[1],(String)args[2],(String)args[4], cancelableOnTouchOutside);
				boolean cancelable = false;

				if (signature2.equals(methodSignature)|| signature4.equals(methodSignature)){
					cancelable =  (args[7] != null)?(Boolean)args[7]:false;

				}
				dialog.setCancelable(cancelable);

			}
			else {
				dialog = new APNoticePopDialog(activity,(String) args[0],(String)args[1], (String)args[2], (String)args[4],false);
				dialog.setCancelable(false);
			}

			dialog.setPositiveListener(new AlertPositiveListener(this, dialog));
			dialog.setNegativeListener(new AlertNegativeListener(this, dialog));
			dialog.show();
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("commonui", "exception", e);
		}
	}
}
