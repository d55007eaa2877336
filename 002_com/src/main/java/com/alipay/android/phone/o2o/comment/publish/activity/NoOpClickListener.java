/*
 * Click listener whose onClick takes no action, so clicks on the view it is set on have no effect.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;

	NoOpClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
