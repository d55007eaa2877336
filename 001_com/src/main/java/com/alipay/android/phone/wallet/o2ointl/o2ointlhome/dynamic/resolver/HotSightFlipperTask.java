/*
 * When posted, shows the given child of a ViewSwitcher, which plays the slide animations that
 * resolve set on it.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.widget.ViewSwitcher;

class HotSightFlipperTask implements Runnable {
	final HotSightFlipper flipper;
	final ViewSwitcher switcher;
	final int next;

	HotSightFlipperTask(HotSightFlipper runner, ViewSwitcher s, int n) {
		flipper = runner;
		switcher = s;
		next = n;
	}

	public void run() {
		this.switcher.setDisplayedChild(this.next);
	}
}
