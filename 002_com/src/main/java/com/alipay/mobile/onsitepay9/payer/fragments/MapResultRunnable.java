/*
 * Stops the title bar progress first, even for a null result. Only then, and only for a non-null
 * map, does it call handleMapResult.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import java.util.Map;

final class MapResultRunnable implements Runnable {
	final BarcodePayFragment fragment;

	final Map result;

	MapResultRunnable(BarcodePayFragment fragment, Map result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public final void run() {
		fragment.titleBar.stopProgressBar();
		if (result != null) {
			fragment.handleMapResult(result);
		}
	}
}
