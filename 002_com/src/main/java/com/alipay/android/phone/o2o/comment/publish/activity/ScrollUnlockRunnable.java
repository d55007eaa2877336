/*
 * Moves the scroll unlock onto the UI thread by wrapping itself in a ScrollUnlockUiRunnable.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

class ScrollUnlockRunnable implements Runnable {
	final SubmitCommentActivity activity;

	ScrollUnlockRunnable(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ScrollUnlockUiRunnable(this));
	}
}
