/*
 * Runnable that hides the loading indicator on the fragment's top view; that view must be a
 * MaScanTopView or the cast fails.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.scan.ui.ma.MaScanTopView;

/*package*/ final class ScanTopViewResetTask implements Runnable {

	final BaseScanFragment fragment;

	ScanTopViewResetTask(BaseScanFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		((MaScanTopView) fragment.topView).showLoading(false);
	}

}
