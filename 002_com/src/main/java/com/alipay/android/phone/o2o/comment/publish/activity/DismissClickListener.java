/*
 * Click handler for a dialog button that records a click event and then dismisses the dialog it
 * was given.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.commonui.widget.APAlertDialog;

class DismissClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;
	/**
	 * The dialog this listener closes, fixed when the listener is created.
	 */
	final APAlertDialog dialog;

	DismissClickListener(SubmitCommentActivity act, APAlertDialog dia) {
		activity = act;
		dialog = dia;
	}

	@Override
	public void onClick(View v) {
		SpmMonitorWrap.behaviorClick(activity, "a13.b45.c4940.d7742");
		dialog.dismiss();
	}
}
