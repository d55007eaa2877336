/*
 * Streams text from a TextView: attach casts the view and adds a TextWatchAdapter that emits the
 * text after each change.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;
import android.widget.TextView;

public class TextChangeObservable extends RxViewObservable {

	public TextChangeObservable(View view) {
		super(view);
	}

	@Override
	final void attach(View view) {
		TextView target = (TextView) view;

		target.addTextChangedListener(new TextWatchAdapter(this));
	}
}
