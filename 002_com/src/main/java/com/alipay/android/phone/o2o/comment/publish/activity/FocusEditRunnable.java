/*
 * Second step of the layout-driven refocus chain. It reaches the activity through FocusRunnable
 * and GlobalLayoutListener, shows the scroll view, gives the comment field focus and then locks
 * scrolling.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

class FocusEditRunnable implements Runnable {
	final FocusRunnable parent;

	FocusEditRunnable(FocusRunnable r) {
		parent = r;
	}

	@Override
	public void run() {
		parent.parent.activity.showScrollView();
		parent.parent.activity.contentEdit.setFocusable(true);
		parent.parent.activity.contentEdit.setFocusableInTouchMode(true);
		parent.parent.activity.contentEdit.requestFocus();
		parent.parent.activity.scrollView.setScrollable(false);
	}
}
