/*
 * Declares the UI services a screen offers to callers: showing and dismissing a progress dialog,
 * two-button alerts, toasts, and runtime permission requests whose outcome is reported to a
 * callback.
 */
package com.alipay.mobile.framework.app.ui;

import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

public interface ActivityResponsable {
    void showProgressDialog(String message);
    void showProgressDialog(String message, boolean cancelable, final OnCancelListener cancelListener);
    void dismissProgressDialog();
	void alert(String titleText, String contentText,
			String okButtonText, OnClickListener okListener,
			String cancelButtonText,
			OnClickListener cancelListener, Boolean cancelable);
	/**
	 * Same as the alert above but without the cancelable argument.
	 */
	public void alert(String titleText, String contentText,
			String okButtonText, OnClickListener okListener,
			String cancelButtonText,
			OnClickListener cancelListener);
	
	/**
	 * Display an toast messsage.
	 * 
	 * @param message
	 *            the message.
	 * @param duration
	 *            the duration.
	 */
	void toast(final String message, final int duration);
    void requestPermissions(final String[] permissions, final int requestCode, final RequestPermissionsResultCallback callback);
}
