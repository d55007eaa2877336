/*
 * Adapts TextWatcher so that only the finished edit is emitted: afterTextChanged sends the full
 * text, while the before and during callbacks do nothing.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.text.Editable;
import android.text.TextWatcher;

final class TextWatchAdapter implements TextWatcher {
	final TextChangeObservable observable;

	TextWatchAdapter(TextChangeObservable observable) {
		this.observable = observable;
	}

	public final void afterTextChanged(Editable editable) {
		// Converting to String hands subscribers a copy of the text, not the mutable Editable.
		this.observable.emit(editable.toString());
	}

	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}
}
