/*
 * Timer task that runs on the timer's thread, so it posts TipHideRunnable to the UI thread to do
 * the view work.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import java.util.TimerTask;

class TipHideTask extends TimerTask {
	final SubmitCommentActivity activity;

	TipHideTask(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new TipHideRunnable(this));
	}
}
