/*
 * Key listener that turns a back key event into a collapse of the given FullView and reports it as
 * consumed, while other keys pass through unhandled.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
	final FullView view;
	public BackKeyListener(FullView v) {
		this.view = v;
	}

	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.view.collapse();
			consumed = true;
		}
		return consumed;
	}
}
