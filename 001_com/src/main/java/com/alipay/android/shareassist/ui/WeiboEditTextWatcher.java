/*
 * Calls WeiboEditView.setNotifyText with the full text length on every change; the before and
 * after hooks do nothing.
 */
package com.alipay.android.shareassist.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class WeiboEditTextWatcher implements TextWatcher {
	final WeiboEditView view;

	WeiboEditTextWatcher(WeiboEditView view) {
		this.view = view;
	}

	public final void afterTextChanged(Editable editable) {

	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		view.setNotifyText(text.length());
	}
}
