/*
 * Hides the keyboard tip on the UI thread, marks it as shown once, and cancels tipTimer.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.lorrezo.android.o2oadapter.api.log.O2OLog;

class TipHideRunnable implements Runnable {
	final TipHideTask parent;

	TipHideRunnable(TipHideTask task) {
		parent = task;
	}

	@Override
	public void run() {
		O2OLog.getInstance().debug("SUBMIT_COMMENT", "执行了");
		if (parent.activity.keyboardTipText != null) {
			parent.activity.keyboardTipText.setVisibility(View.GONE);
			parent.activity.tipShownOnce = true;
		}
		// The timer is cancelled even when there is no tip view, so no later task of that timer
		// runs.
		parent.activity.tipTimer.cancel();
	}
}
