/*
 * Click handler for the comment field that readies it for typing: it clears the two one-shot skip
 * flags that GlobalLayoutListener reads, lets the field take focus on touch, and logs the tap.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

class ContentClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;

	ContentClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.contentChanged = false;
		activity.scoreSelected = false;
		activity.contentEdit.setFocusableInTouchMode(true);
		// Stops the enclosing scroll view from taking over the touch gesture meant for the field.
		activity.scrollView.requestDisallowInterceptTouchEvent(true);
		SpmMonitorWrap.behaviorClick(activity, "a13.b45.c107.1", activity.statParams);
	}
}
