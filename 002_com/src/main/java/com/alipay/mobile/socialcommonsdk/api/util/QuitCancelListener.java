/*
 * Dialog cancel listener that dismisses the dialog and then sends a back press to the activity it
 * was built with. It holds the activity through a WeakReference, so it does not keep the activity
 * reachable and does nothing to it once it has been collected.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.lang.ref.WeakReference;

public final class QuitCancelListener implements DialogInterface.OnCancelListener {
	private WeakReference<BaseFragmentActivity> activityRef;

	public QuitCancelListener(BaseFragmentActivity activity) {
		activityRef = new WeakReference<BaseFragmentActivity>(activity);
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// The dialog is dismissed first, whether or not the activity still exists.
		dialog.dismiss();
		if (activityRef != null) {
			BaseFragmentActivity activity = activityRef.get();
			if (activity != null) {
				activity.onBackPressed();
			}
		}
	}
}
