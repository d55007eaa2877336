/*
 * Returns true for every touch, so the view it is set on consumes all touch events and nothing
 * beneath it receives them.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ConsumeTouchListener implements OnTouchListener {
	final BarcodePayFragment fragment;

	ConsumeTouchListener(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
