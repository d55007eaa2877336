/*
 * Hides the risk tips on the BarcodePayFragment passed in, whichever view was clicked.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionClickListener implements OnClickListener {
	final BarcodePayFragment fragment;

	ActionClickListener(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.hideRiskTips();
	}
}
