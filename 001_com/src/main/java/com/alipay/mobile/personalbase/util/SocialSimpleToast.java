/*
 * Shows a toast through SimpleToast and falls back to Toast.makeText when SimpleToast throws
 * (logged under "pb") or returns null.
 */
package com.alipay.mobile.personalbase.util;

import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class SocialSimpleToast{

	public static void showToast(Context context, CharSequence txt, int length) {
		Toast toast = null ;
		try {
			toast = SimpleToast.makeToast(context, 0, txt, length) ;
		} catch (Throwable e) {
			SocialLogger.error("pb", e) ;
		}
		if(toast == null) {
			toast = Toast.makeText(context, txt, length) ;
		}
		if(toast!=null) {
			toast.show() ;
		}
	}
}
