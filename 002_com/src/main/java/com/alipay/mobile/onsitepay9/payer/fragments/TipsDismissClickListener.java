/*
 * Saves the show-tips switch as off, then simulates a click on the given button. That button's own
 * listener therefore runs after the setting is stored.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class TipsDismissClickListener implements OnClickListener {
	final BarcodePayFragment fragment;

	final Button button;

	TipsDismissClickListener(BarcodePayFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		ConfigUtilBiz.setShowTipsSwitch(false);
		button.performClick();
	}
}
