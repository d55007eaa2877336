/*
 * Deferred task that starts the home-page load-finish pipeline when the scheduler runs it.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.framework.app.ui.ActivityHelper;

final class HomePageLoadFinishRunnable implements Runnable {
	HomePageLoadFinishRunnable() {
	}

	public final void run() {
		ActivityHelper.startHomePageLoadFinishPipeLine();
	}
}
