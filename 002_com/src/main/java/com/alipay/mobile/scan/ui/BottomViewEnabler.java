/*
 * Runnable that, when run, passes the stored flag to the fragment's top view to enable or disable
 * its bottom view.
 */
package com.alipay.mobile.scan.ui;

/**
 * 此类用于设置下界面的可用状态
 *
 */
/*package*/ final class BottomViewEnabler implements Runnable {

	final BaseScanFragment fragment;
	final boolean enabled;

	BottomViewEnabler(BaseScanFragment fragment, boolean enabled) {
		this.fragment = fragment;
		this.enabled = enabled;
	}

	public final void run() {
		fragment.topView.setBottomViewEnabled(enabled);
	}

}
