/*
 * Re-enables scrolling of the page and, if the comment field is empty, clears its focus so an
 * empty field does not keep it.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.text.TextUtils;

class ScrollUnlockUiRunnable implements Runnable {
	final ScrollUnlockRunnable parent;

	ScrollUnlockUiRunnable(ScrollUnlockRunnable task) {
		parent = task;
	}

	@Override
	public void run() {
		parent.activity.scrollView.setScrollable(true);
		if (TextUtils.isEmpty(parent.activity.contentEdit.getText().toString())) {
			parent.activity.contentEdit.clearFocus();
		}
	}
}
