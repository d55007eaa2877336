/*
 * Click handler that only forwards the tap to the activity's hideKeyboard method, whichever view
 * was clicked.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

class HideKeyboardClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;

	HideKeyboardClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
	}
}
