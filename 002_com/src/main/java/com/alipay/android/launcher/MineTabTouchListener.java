/*
 * Logs clicks on the profile tab at profileIndex. The counters and timestamps are stored in the
 * fragment's shared per-index arrays, so the same index must not be tracked by another listener.
 * Touch-downs closer than 500 ms are folded into a double tap, and the event is always passed on.
 */
package com.alipay.android.launcher;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.launcher.util.TabLauncherSpmLogUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class MineTabTouchListener implements View.OnTouchListener {
	final TabLauncherFragment fragment;
	final int profileIndex;

	MineTabTouchListener(TabLauncherFragment fragment, int profileIndex) {
		this.fragment = fragment;
		this.profileIndex = profileIndex;
	}

	public boolean onTouch(View view,
			android.view.MotionEvent motionEvent) {
		// Only ACTION_DOWN counts, and never while this tab is already current.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
				&& TabLauncherFragment.currentTab != profileIndex) {
			fragment.tabClickCount[profileIndex]++;
			// Example: a first down at 5000 ms logs a click. A second down at 5400 ms (400 ms
			// later) clears count and times with no log. A second down at 6000 ms instead (1000 ms
			// later) keeps the count at 1, makes 6000 the first time and logs a click.
			if (fragment.tabClickCount[profileIndex] == 1) {
				LoggerFactory.getTraceLogger().info("TabLauncherFragment",
						"tabWidget_index: " + profileIndex
								+ " first click!");
				fragment.tabFirClick[profileIndex] = System
						.currentTimeMillis();
				TabLauncherSpmLogUtil.mineTabClick();
			} else if (fragment.tabClickCount[profileIndex] == 2) {
				fragment.tabSecClick[profileIndex] = System
						.currentTimeMillis();
				// Only the gap to the stored first touch matters; an earlier double tap has reset
				// tabFirClick to 0, so the next down always starts over as a first click.
				if (fragment.tabSecClick[profileIndex]
						- fragment.tabFirClick[profileIndex] < 500L) {
					fragment.tabClickCount[profileIndex] = 0;
					fragment.tabFirClick[profileIndex] = 0L;
					fragment.tabSecClick[profileIndex] = 0L;
				} else {
					fragment.tabClickCount[profileIndex] = 1;
					fragment.tabFirClick[profileIndex] = fragment.tabSecClick[profileIndex];
					LoggerFactory.getTraceLogger()
							.info("TabLauncherFragment",
									"tabWidget_index:"
											+ profileIndex
											+ " 222 click!");
					TabLauncherSpmLogUtil.mineTabClick();
				}
			}
		}
		// Not consuming the touch lets the TabHost switch to this tab as usual.
		return false;
	}

}
