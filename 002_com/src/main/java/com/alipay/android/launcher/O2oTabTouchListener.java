/*
 * Logs clicks on the tab at o2oIndex, using the fragment's per-index click count and first and
 * second touch times. Two touch-downs less than 500 ms apart count as one double tap and produce
 * no second log, and the touch is never consumed.
 */
package com.alipay.android.launcher;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.launcher.util.TabLauncherSpmLogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class O2oTabTouchListener implements View.OnTouchListener {
	final TabLauncherFragment fragment;
	final int o2oIndex;

	O2oTabTouchListener(TabLauncherFragment fragment, int o2oIndex) {
		this.fragment = fragment;
		this.o2oIndex = o2oIndex;
	}

	public boolean onTouch(View view,
			android.view.MotionEvent motionEvent) {
		// Touches on the already selected tab are ignored.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
				&& TabLauncherFragment.currentTab != o2oIndex) {
			fragment.tabClickCount[o2oIndex]++;
			// Example: a down at 200 ms logs and stores 200. A down at 650 ms is 450 ms later, so
			// everything resets silently. A down at 900 ms instead is 700 ms later, so the count
			// stays at 1, the first time becomes 900, and a click is logged.
			if (fragment.tabClickCount[o2oIndex] == 1) {
				LoggerFactory.getTraceLogger().info("TabLauncherFragment",
						"tabWidget_index: " + o2oIndex
								+ " first click!");
				fragment.tabFirClick[o2oIndex] = System
						.currentTimeMillis();
				TabLauncherSpmLogUtil.o2oTabClick();
			} else if (fragment.tabClickCount[o2oIndex] == 2) {
				fragment.tabSecClick[o2oIndex] = System
						.currentTimeMillis();
				if (fragment.tabSecClick[o2oIndex]
						- fragment.tabFirClick[o2oIndex] < 500L) {
					fragment.tabClickCount[o2oIndex] = 0;
					fragment.tabFirClick[o2oIndex] = 0L;
					fragment.tabSecClick[o2oIndex] = 0L;
				} else {
					fragment.tabClickCount[o2oIndex] = 1;
					fragment.tabFirClick[o2oIndex] = fragment.tabSecClick[o2oIndex];
					LoggerFactory.getTraceLogger()
							.info("TabLauncherFragment",
									"tabWidget_index: " + o2oIndex
											+ "  222 click!");
					TabLauncherSpmLogUtil.o2oTabClick();
				}
			}
		}
		// false keeps the event flowing to the tab widget's own handling.
		return false;
	}

}
