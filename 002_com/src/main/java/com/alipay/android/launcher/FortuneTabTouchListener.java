/*
 * Logs clicks on one tab's widget by counting touch-downs in the fragment's per-index arrays
 * tabClickCount, tabFirClick and tabSecClick, which are indexed by tab position. A second touch
 * within 500 ms of the first is treated as part of a double tap and is not logged. The listener
 * never consumes the event.
 */
package com.alipay.android.launcher;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.launcher.util.TabLauncherSpmLogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class FortuneTabTouchListener implements View.OnTouchListener {
	final TabLauncherFragment fragment;
	final int fortuneIndex;

	FortuneTabTouchListener(TabLauncherFragment fragment, int fortuneIndex) {
		this.fragment = fragment;
		this.fortuneIndex = fortuneIndex;
	}

	public boolean onTouch(View view,
			android.view.MotionEvent motionEvent) {
		// Counts only ACTION_DOWN while another tab is selected.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
				&& TabLauncherFragment.currentTab != fortuneIndex) {
			fragment.tabClickCount[fortuneIndex]++;
			// Example: a down at t=1000 ms logs a click and stores 1000. A second down at 1300 ms
			// is 300 ms later, under 500, so all three slots reset to zero and nothing is logged.
			// If it came instead at 1700 ms, 700 ms later, the count returns to 1, 1700 becomes
			// the new first time, and a click is logged.
			if (fragment.tabClickCount[fortuneIndex] == 1) {
				LoggerFactory.getTraceLogger().info("TabLauncherFragment",
						"tabWidget_index: " + fortuneIndex
								+ " first click!");
				fragment.tabFirClick[fortuneIndex] = System
						.currentTimeMillis();
				TabLauncherSpmLogUtil.fortuneTabClick();
			} else if (fragment.tabClickCount[fortuneIndex] == 2) {
				fragment.tabSecClick[fortuneIndex] = System
						.currentTimeMillis();
				if (fragment.tabSecClick[fortuneIndex]
						- fragment.tabFirClick[fortuneIndex] < 500L) {
					fragment.tabClickCount[fortuneIndex] = 0;
					fragment.tabFirClick[fortuneIndex] = 0L;
					fragment.tabSecClick[fortuneIndex] = 0L;
				} else {
					fragment.tabClickCount[fortuneIndex] = 1;
					fragment.tabFirClick[fortuneIndex] = fragment.tabSecClick[fortuneIndex];
					LoggerFactory.getTraceLogger()
							.info("TabLauncherFragment",
									"tabWidget_index:"
											+ fortuneIndex
											+ " 222 click!");
					TabLauncherSpmLogUtil.fortuneTabClick();
				}
			}
		}
		// Returning false leaves the touch to the tab widget, so normal tab selection still
		// happens.
		return false;
	}

}
