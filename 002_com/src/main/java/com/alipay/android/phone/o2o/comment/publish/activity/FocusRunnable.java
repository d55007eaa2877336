/*
 * First step of the refocus chain posted by GlobalLayoutListener: it scrolls the page to the top,
 * then hands off to FocusEditRunnable on the UI thread.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.widget.ScrollView;

class FocusRunnable implements Runnable {
	final GlobalLayoutListener parent;

	FocusRunnable(GlobalLayoutListener l) {
		parent = l;
	}

	@Override
	public void run() {
		parent.activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
		parent.activity.runOnUiThread(new FocusEditRunnable(this));
	}
}
