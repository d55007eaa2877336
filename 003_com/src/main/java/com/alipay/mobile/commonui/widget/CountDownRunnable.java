/*
 * Each tick recomputes the seconds left from the view's startTime and hoverTime, writes them into
 * the announcement template, reposts itself after one second, and hides the view at zero.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;

class CountDownRunnable implements Runnable {
	final APAnnouncementView view;

	CountDownRunnable(APAnnouncementView view) {
		this.view = view;
	}

	@Override
	public void run() {
		int seconds = (int) (System.currentTimeMillis() - view.startTime) / 1000;
		int leftTime = view.hoverTime - seconds;
		if (leftTime < 0 ) {
			leftTime = 0;
		}
		view.contentView.setText(String.format(view.announcement,leftTime));
		if (leftTime > 0) {
			view.postDelayed(this, 1000);
		} else {
			view.setVisibility(View.GONE);
		}
	}
}
