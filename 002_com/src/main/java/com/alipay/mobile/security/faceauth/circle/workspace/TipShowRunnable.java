/*
 * Unless the task is stopped, shows the tip view and schedules TipHideRunnable 1000 ms later on
 * mainHandler, which must be non-null at that point.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;
import android.widget.TextView;

final class TipShowRunnable implements Runnable {
	final YSDetectTask task;

	TipShowRunnable(YSDetectTask task) {
		this.task = task;
	}

	public final void run() {
		if (!task.stopped) {
			if (task.faceCircle != null) {
				task.faceCircle.getTip().setVisibility(View.VISIBLE);
			}
			task.mainHandler.postDelayed(new TipHideRunnable(this), 1000);
		}
	}
}
