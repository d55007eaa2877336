/*
 * Forwards keyboard state changes reported by KeyboardListenRelativeLayout to the activity.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import com.alipay.android.phone.o2o.comment.publish.widget.KeyboardListenRelativeLayout.onKeyboardStateChangedListener;

class KeyboardStateListener implements onKeyboardStateChangedListener {
	final SubmitCommentActivity activity;

	KeyboardStateListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onKeyboardStateChanged(int state) {
		// State -3 maps to onKeyboardShown and -2 to onKeyboardHidden; any other state is ignored.
		switch (state) {
		case -3:
			activity.onKeyboardShown();
			break;
		case -2:
			activity.onKeyboardHidden();
			break;
		}
	}
}
