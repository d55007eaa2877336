/*
 * When run, reads the app's source field as it is at that moment, not at construction, and hands
 * it to the static logSourceApp.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;

final class BarcodeFragmentRefreshRunnable implements Runnable {
	final BarcodePayerFragmentApp app;

	BarcodeFragmentRefreshRunnable(BarcodePayerFragmentApp barcodePayerFragmentApp) {
		this.app = barcodePayerFragmentApp;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		BarcodePayerFragmentApp.logSourceApp(this.app.source);
	}
}
