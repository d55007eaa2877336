/*
 * Touch handler for the comment field that stops its parent from intercepting touches, so drags
 * inside the field are not taken by the outer scroll view.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
	final SubmitCommentActivity activity;

	ContentTouchListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// While the field has focus, interception is allowed again on ACTION_UP; without focus it
		// stays blocked.
		if (activity.submitting) {
			// 通知父控件不要干扰
			v.getParent().requestDisallowInterceptTouchEvent(true);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
			}
		} else {
			v.getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Returning false lets the field itself still handle the event.
		return false;
	}
}
