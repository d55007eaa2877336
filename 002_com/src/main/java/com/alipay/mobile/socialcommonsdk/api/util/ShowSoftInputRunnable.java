/*
 * Runnable that focuses the edit text and then asks the input method service to show the soft
 * keyboard for it, using the stored flags.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;

final class ShowSoftInputRunnable implements Runnable {
	final APEditText editText;
	final Context context;
	final int flags;

	ShowSoftInputRunnable(APEditText editText, Context context, int flags) {
		this.editText = editText;
		this.context = context;
		this.flags = flags;
	}

	@Override
	public void run() {
		// Focus is requested first because showSoftInput acts on the view that has input focus.
		editText.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(editText, flags);
	}
}
